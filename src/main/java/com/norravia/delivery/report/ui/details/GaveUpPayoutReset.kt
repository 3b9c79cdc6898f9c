/*
 * Stateless reducer returning a copy with giveUpPayoutArgs set to null and all other fields
 * unchanged.
 */
package com.norravia.delivery.report.ui.details

/**
 * Clears the give-up-payout arguments.
 **/
internal object GaveUpPayoutReset : (ReportDetailsViewModelState) -> ReportDetailsViewModelState {
    override fun invoke(state: ReportDetailsViewModelState): ReportDetailsViewModelState =
        state.copy(
            giveUpPayoutArgs = null
        )
}
