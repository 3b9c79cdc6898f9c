/*
 * Maps three feedback ratings to a numeric score, a slider position, and their color, drawable and
 * label resources; fromNumericValue turns a stored score back into a rating.
 */
package com.norravia.sellerreputation.feedback

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.norravia.ui.R

enum class FeedbackRating(
    val numericValue: Int,
    val sliderPos: Float,
    @ColorRes val backgroundColor: Int,
    @ColorRes val pendingBgColor: Int,
    @DrawableRes val drawable: Int,
    @StringRes val label: Int,
) {
    Bad(
        numericValue = 1,
        sliderPos = 0f,
        backgroundColor = R.color.olx_red_tint_dark,
        pendingBgColor = R.color.olx_red_tint_light,
        drawable = R.drawable.olx_feedback_bad,
        label = R.string.srt_feedback_rating_bad
    ),
    /**
     * Slider positions are evenly spaced (Bad 0, Good 0.5, Great 1.0), while the scores jump
     * unevenly (1, 5, 10).
     */
    Good(
        numericValue = 5,
        sliderPos = 1 / 2f,
        backgroundColor = R.color.olx_teal_tint_dark,
        pendingBgColor = R.color.olx_teal_tint_light,
        drawable = R.drawable.olx_feedback_good,
        label = R.string.srt_feedback_rating_good
    ),
    Great(
        numericValue = 10,
        sliderPos = 2 / 2f,
        backgroundColor = R.color.olx_blue_tint_dark,
        pendingBgColor = R.color.olx_blue_tint_light,
        drawable = R.drawable.olx_feedback_great,
        label = R.string.srt_feedback_rating_great
    );

    companion object {
        /**
         * Returns null for any value other than 1, 5 or 10, so inputs like 0 or 3 give null.
         */
        fun fromNumericValue(value: Int): FeedbackRating? = entries.firstOrNull { it.numericValue == value }
    }
}
