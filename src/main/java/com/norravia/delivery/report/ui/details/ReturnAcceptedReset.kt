/*
 * Stateless reducer returning a copy with returnAcceptedArgs set to null and all other fields
 * unchanged.
 */
package com.norravia.delivery.report.ui.details

/**
 * Clears the accepted-return result.
 **/
internal object ReturnAcceptedReset : (ReportDetailsViewModelState) -> ReportDetailsViewModelState {
    override fun invoke(state: ReportDetailsViewModelState): ReportDetailsViewModelState =
        state.copy(
            returnAcceptedArgs = null
        )
}
