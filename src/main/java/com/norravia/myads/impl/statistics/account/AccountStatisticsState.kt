package com.norravia.myads.impl.statistics.account

/**
 * Defaults give an empty, non-submittable form: feedback off, no options, hidden suggestion.
 */
internal data class AccountStatisticsState(
    val allowFeedback: Boolean = false,
    val feedbackOptions: List<FeedbackOption> = emptyList(),
    val suggestionFieldVisible: Boolean = false,
    val suggestionText: String = ""
)
