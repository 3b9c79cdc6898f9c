/*
 * Stateless reducer returning a copy with cancelReportArgs set to null and every other field kept
 * as given.
 */
package com.norravia.delivery.report.ui.details

/**
 * Clears the pending claim-withdrawal arguments.
 **/
internal object ClaimWithdrawalReset : (ReportDetailsViewModelState) -> ReportDetailsViewModelState {
    override fun invoke(state: ReportDetailsViewModelState): ReportDetailsViewModelState =
        state.copy(
            cancelReportArgs = null
        )
}
