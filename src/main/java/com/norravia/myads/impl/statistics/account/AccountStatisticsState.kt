/*
 * Holds the feedback form's UI state; the defaults describe an empty form where feedback is not
 * allowed.
 */
package com.norravia.myads.impl.statistics.account

data class AccountStatisticsState(
    val canProvideFeedback: Boolean = false,
    val feedbackOptions: List<FeedbackOption> = emptyList(),
    val otherSelected: Boolean = false,
    val suggestionText: String = ""
)
