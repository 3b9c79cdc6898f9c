// Stand-in for the Google Places SDK (com.google.android.libraries.places:places is served only in versions that need
// newer Kotlin/Compose than this build): no Places server is reachable, so initialising only records the key.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
