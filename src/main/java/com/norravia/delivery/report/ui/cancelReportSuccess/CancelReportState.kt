/*
 * Screen states for withdrawing a report: loading, a signal to go to orders, or the editable form.
 */
package com.norravia.delivery.report.ui.cancelReportSuccess

import com.norravia.delivery.report.domain.model.ClaimWithdrawalReason

sealed interface CancelReportState {
    data object Loading: CancelReportState
    data object GoToMyOrders: CancelReportState
    data class CancelReport(
        val surveyReasons: Map<ClaimWithdrawalReason, Int> = emptyMap(),
        val selectedReasons: List<ClaimWithdrawalReason> = emptyList(),
        val comment: String = "",
        val characterMaxLimit: Int = Int.MAX_VALUE
    ): CancelReportState
}
