package com.norravia.sellerreputation.ratings

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norravia.ui.R

/**
 * The level label of a rating or bucket. The service sends the label as text; None stands for no
 * rating (or a label this app does not know). Each level carries how its rating views show it:
 * its title and descriptions (to the rated user and to others), its colours and its icon.
 */
enum class RatingLevel(
    @StringRes val scoreTitle: Int,
    @StringRes val selfDesc: Int,
    @StringRes val otherDesc: Int,
    @ColorRes val scoreColor: Int,
    @ColorRes val tipColor: Int,
    @ColorRes val sellerBoxColor: Int,
    @ColorRes val bucketColor: Int,
    @DrawableRes val drawable: Int,
) {
    None(
        scoreTitle = R.string.srt_rating_level_none_title,
        selfDesc = R.string.srt_rating_level_none_self_desc,
        otherDesc = R.string.srt_rating_level_none_other_desc,
        scoreColor = R.color.srt_rating_level_none,
        tipColor = R.color.srt_rating_level_none,
        sellerBoxColor = R.color.srt_rating_level_none_box,
        bucketColor = R.color.srt_rating_level_none,
        drawable = R.drawable.srt_rating_level_none,
    );

    companion object {
        /**
         * The level whose name matches the label, ignoring case; null for an unknown label.
         */
        fun fromName(name: String?): RatingLevel? =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
