package com.syletia.laquesis.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * One segment of a survey's progress bar; the screen sizes it and gives it its background (filled
 * or faded).
 */
public class ProgressView extends View {

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
