package com.norravia.delivery.report.ui.details

/**
 * Marks an action as in progress while the give-up-payout confirmation is being handled.
 **/
internal object ConfirmGiveUpPayoutFlagOn : (ReportDetailsViewModelState) -> ReportDetailsViewModelState {
    /**
     * Only the progress flag changes; every other field of the state is kept as it was.
     */
    override fun invoke(state: ReportDetailsViewModelState): ReportDetailsViewModelState =
        state.copy(
            isLoading = true
        )
}
