package com.syletia.laquesis.surveys.utits;

import androidx.annotation.StringRes;

import com.syletia.laquesis.surveys.R;

/** The survey's main button: "next" on every page but the last, "done" on the last. */
public enum ButtonTitle {
    NEXT(R.string.laquesis_survey_next_text),
    DONE(R.string.laquesis_survey_done_text);

    @StringRes
    private final int title;

    ButtonTitle(@StringRes int title) {
        this.title = title;
    }

    @StringRes
    public int getTitle() {
        return title;
    }

    /** The button whose title resource is the tag; null for any other tag. */
    public static ButtonTitle fromTag(Integer tag) {
        if (tag == null) return null;
        for (ButtonTitle buttonTitle : values()) {
            if (buttonTitle.title == tag) return buttonTitle;
        }
        return null;
    }
}
