/*
 * Keeps the cancel-report screen state and turns it into the one CancelReportState the UI draws.
 */
package com.norravia.delivery.report.ui.cancelReportSuccess

import com.norravia.delivery.report.domain.model.ClaimWithdrawalReason

internal data class CancelReportSuccessViewModelState(
    val isLoading: Boolean = false,
    val surveyReasons: Map<ClaimWithdrawalReason, Int> = emptyMap(),
    val selectedReasons: List<ClaimWithdrawalReason> = emptyList(),
    val comment: String = "",
    val characterMaxLimit: Int = Int.MAX_VALUE,
    val goToMyOrders: Boolean = false,
) {
    fun toUiState(): CancelReportState {
        // Checks run in order, so isLoading=true gives Loading even if goToMyOrders is also true;
        // the form fields reach the UI only when both flags are false.
        return when {
            isLoading -> CancelReportState.Loading
            goToMyOrders -> CancelReportState.GoToMyOrders
            else -> CancelReportState.CancelReport(
                surveyReasons = surveyReasons,
                selectedReasons = selectedReasons,
                comment = comment,
                characterMaxLimit = characterMaxLimit,
            )
        }
    }
}
