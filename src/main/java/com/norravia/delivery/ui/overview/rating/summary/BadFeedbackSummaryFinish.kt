/*
 * Callback that finishes the wrapped BadFeedbackSummary when it is invoked.
 */
package com.norravia.delivery.ui.overview.rating.summary

internal class BadFeedbackSummaryFinish(
    private val summary: BadFeedbackSummary
) : () -> Unit {
    override fun invoke() {
        summary.finish()
    }
}
