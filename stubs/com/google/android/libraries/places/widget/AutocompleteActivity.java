// Stand-in for the Google Places SDK's search screen (see api/Places.java). No Places server is reachable, so the
// search ends at once with RESULT_ERROR, which callers handle as a failed search.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_ERROR);
        finish();
    }
}
