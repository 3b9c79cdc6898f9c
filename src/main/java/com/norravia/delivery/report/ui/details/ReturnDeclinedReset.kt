/*
 * Stateless reducer returning a copy with returnRejected set to false and all other fields
 * unchanged.
 */
package com.norravia.delivery.report.ui.details

/**
 * Resets the declined-return flag.
 **/
internal object ReturnDeclinedReset : (ReportDetailsViewModelState) -> ReportDetailsViewModelState {
    override fun invoke(state: ReportDetailsViewModelState): ReportDetailsViewModelState =
        state.copy(
            returnRejected = false
        )
}
