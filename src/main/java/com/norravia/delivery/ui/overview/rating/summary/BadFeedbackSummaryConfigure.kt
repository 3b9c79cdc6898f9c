/*
 * Sets up the bad-feedback summary binding by giving it a BadFeedbackSummaryFinish as its close
 * listener, so closing finishes the summary.
 */
package com.norravia.delivery.ui.overview.rating.summary

import com.norravia.delivery.databinding.ActivityBadFeedbackSummaryBinding

internal class BadFeedbackSummaryConfigure(
    private val summary: BadFeedbackSummary
) : (ActivityBadFeedbackSummaryBinding) -> Unit {
    override fun invoke(binding: ActivityBadFeedbackSummaryBinding) {
        binding.setOnCloseListener(BadFeedbackSummaryFinish(summary))
    }
}
