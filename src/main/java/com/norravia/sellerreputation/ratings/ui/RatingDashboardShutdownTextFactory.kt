/*
 * Maps each old-rating sunset phase to the string resource ids for the shutdown banner: the body
 * text, its bold title and a learn-more label. Each when has no else branch and is used as an
 * expression, so the code compiles only while ONE, TWO and THREE cover every phase, and a new
 * phase forces all three functions to be updated.
 */
package com.norravia.sellerreputation.ratings.ui

import androidx.annotation.StringRes
import com.norravia.sellerreputation.ratings.sunset.OldRatingSunsetPhase
import com.norravia.sellerreputation.ratings.sunset.OldRatingSunsetPhase.ONE
import com.norravia.sellerreputation.ratings.sunset.OldRatingSunsetPhase.THREE
import com.norravia.sellerreputation.ratings.sunset.OldRatingSunsetPhase.TWO
import com.norravia.ui.R
import javax.inject.Inject

class RatingDashboardShutdownTextFactory @Inject constructor() {
    @StringRes
    fun getText(sunsetPhase: OldRatingSunsetPhase) = when (sunsetPhase) {
        ONE -> R.string.srt_received_ratings_sunset_phase_one
        TWO -> R.string.srt_received_ratings_sunset_phase_two
        THREE -> R.string.srt_received_ratings_sunset_phase_three
    }

    fun getBoldText(sunsetPhase: OldRatingSunsetPhase) = when (sunsetPhase) {
        ONE -> R.string.srt_received_ratings_sunset_phase_one_title
        TWO -> R.string.srt_received_ratings_sunset_phase_two_title
        THREE -> R.string.srt_received_ratings_sunset_phase_three_title
    }

    fun getOldRatingLearnMoreText(sunsetPhase: OldRatingSunsetPhase) = when (sunsetPhase) {
        ONE -> R.string.srt_received_ratings_sunset_phase_one_old_rating_learn_more
        TWO -> R.string.srt_received_ratings_sunset_phase_two_old_rating_learn_more
        THREE -> R.string.srt_received_ratings_sunset_phase_three_old_rating_learn_more
    }
}
