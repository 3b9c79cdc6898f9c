package com.syletia.laquesis.surveys.utits;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

/** Small view helpers of the survey screens. */
public final class Utility {
    private static final long ENTER_DURATION_MS = 300;

    private Utility() {
    }

    /**
     * Slides a row in and fades it up: from the right when moving to the next page, from the left
     * when going back.
     */
    public static void runEnterAnimation(View view, boolean goingNext) {
        float width = view.getResources().getDisplayMetrics().widthPixels;
        view.setTranslationX(goingNext ? width : -width);
        view.setAlpha(0f);
        view.animate()
                .translationX(0f)
                .alpha(1f)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(ENTER_DURATION_MS)
                .start();
    }
}
