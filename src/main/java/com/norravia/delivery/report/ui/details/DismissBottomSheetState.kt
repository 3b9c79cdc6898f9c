/*
 * Stateless reducer that sets the presentation state to GONE and keeps every other field of the
 * given state.
 */
package com.norravia.delivery.report.ui.details

/**
 * Hides the confirmation bottom sheet.
 **/
internal object DismissBottomSheetState : (ReportDetailsViewModelState) -> ReportDetailsViewModelState {
    override fun invoke(state: ReportDetailsViewModelState): ReportDetailsViewModelState =
        state.copy(
            confirmationPresentationState = ConfirmationPresentationState.GONE
        )
}
