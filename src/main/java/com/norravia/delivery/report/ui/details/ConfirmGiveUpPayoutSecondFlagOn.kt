package com.norravia.delivery.report.ui.details

/**
 * Ends the action in progress and flags an error.
 **/
internal object ConfirmGiveUpPayoutSecondFlagOn : (ReportDetailsViewModelState) -> ReportDetailsViewModelState {
    /**
     * Both flags change in one copy, so the progress indicator never lingers once the error shows.
     */
    override fun invoke(state: ReportDetailsViewModelState): ReportDetailsViewModelState =
        state.copy(
            isLoading = false,
            isError = true
        )
}
