/*
 * State-to-state function that copies the model with confirmationPresentationState set to
 * CLAIM_WITHDRAWAL, keeping all other fields.
 */
package com.norravia.delivery.report.ui.details

internal val PresentCancelReportConfirmationState: (model: ReportDetailsViewModelState) -> ReportDetailsViewModelState =
    {
        it.copy(confirmationPresentationState = ConfirmationPresentationState.CLAIM_WITHDRAWAL)
    }
