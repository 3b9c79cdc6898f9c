package com.norravia.sellerreputation.ratings.sunset

import android.content.Context
import com.norravia.sellerreputation.ratings.ui.RatingDashboardShutdownTextFactory
import com.norravia.ui.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Builds the shutdown info of a phase from the dashboard banner's texts: the phase's text with a
 * "learn more" link (the shutdown help) and the phase's link to the old rating's help.
 */
class SunsetDataFactory @Inject constructor(
    @ApplicationContext private val context: Context,
    private val textFactory: RatingDashboardShutdownTextFactory,
) {
    fun getSunsetData(
        phase: OldRatingSunsetPhase,
        onLearnMoreClicked: () -> Unit,
        onLearnAboutOldRatingClicked: () -> Unit,
    ): SunsetData {
        val learnMore = context.getString(R.string.srt_received_ratings_sunset_learn_more)
        val oldRatingLearnMore = context.getString(textFactory.getOldRatingLearnMoreText(phase))
        val text = context.getString(textFactory.getText(phase))
        return SunsetData(
            text = "$text $oldRatingLearnMore $learnMore",
            boldText = context.getString(textFactory.getBoldText(phase)),
            clickableTexts = mapOf(
                oldRatingLearnMore to onLearnAboutOldRatingClicked,
                learnMore to onLearnMoreClicked,
            ),
        )
    }
}
