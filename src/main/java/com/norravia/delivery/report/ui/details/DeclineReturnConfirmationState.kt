/*
 * State-to-state function that copies the model with confirmationPresentationState set to
 * DECLINE_RETURN, keeping other fields.
 */
package com.norravia.delivery.report.ui.details

internal val DeclineReturnConfirmationState: (model: ReportDetailsViewModelState) -> ReportDetailsViewModelState =
    {
        it.copy(confirmationPresentationState = ConfirmationPresentationState.DECLINE_RETURN)
    }
