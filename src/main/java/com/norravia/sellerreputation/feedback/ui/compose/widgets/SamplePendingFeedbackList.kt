package com.norravia.sellerreputation.feedback.ui.compose.widgets

import com.norravia.sellerreputation.feedback.ui.PendingFeedbackEntry

/**
 * Preview data with two entries that share the seller and the ad but differ in feedbackId and
 * sellerName, so list keys stay distinct.
 */
object SamplePendingFeedbackList : () -> List<PendingFeedbackEntry> {
    override fun invoke(): List<PendingFeedbackEntry> =
        listOf(
            PendingFeedbackEntry("0", "0", "Jane", null, false, "0", null, null, null),
            PendingFeedbackEntry("1", "0", "Mark", null, false, "0", null, null, null)
        )
}
