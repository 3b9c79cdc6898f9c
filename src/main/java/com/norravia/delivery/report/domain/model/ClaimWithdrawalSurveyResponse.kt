/*
 * Combines any number of selected withdrawal reasons with one free-text comment.
 */
package com.norravia.delivery.report.domain.model

data class ClaimWithdrawalSurveyResponse(
    val selectedWithdrawalReasons: List<ClaimWithdrawalReason>,
    val comment: String
)
