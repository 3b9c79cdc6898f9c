package com.norravia.sellerreputation.feedback.ui.compose.widgets

import com.norravia.sellerreputation.feedback.ui.PendingFeedbackEntry

/**
 * Preview data with two entries that share listId and rater but differ in feedbackId and
 * raterName, so list keys stay distinct.
 */
object SamplePendingFeedbackList : () -> List<PendingFeedbackEntry> {
    override fun invoke(): List<PendingFeedbackEntry> =
        listOf(
            PendingFeedbackEntry(
                feedbackId = "0",
                listId = "0",
                rater = "0",
                raterName = "Jane"
            ),
            PendingFeedbackEntry(
                feedbackId = "1",
                listId = "0",
                rater = "0",
                raterName = "Mark"
            )
        )
}
