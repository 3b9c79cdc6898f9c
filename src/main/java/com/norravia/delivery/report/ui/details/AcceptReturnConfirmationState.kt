/*
 * Stateless reducer that opens the accept-return confirmation. It returns a copy of the state in
 * which only the presentation field is changed.
 */
package com.norravia.delivery.report.ui.details

/**
 * Shows the accept-return confirmation.
 **/
internal object AcceptReturnConfirmationState : (ReportDetailsViewModelState) -> ReportDetailsViewModelState {
    override fun invoke(state: ReportDetailsViewModelState): ReportDetailsViewModelState =
        state.copy(
            confirmationPresentationState = ConfirmationPresentationState.ACCEPT_RETURN
        )
}
