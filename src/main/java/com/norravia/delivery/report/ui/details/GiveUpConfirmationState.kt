/*
 * State-to-state function that copies the model with confirmationPresentationState set to
 * GIVE_UP_PAYOUT, keeping other fields.
 */
package com.norravia.delivery.report.ui.details

internal val GiveUpConfirmationState: (model: ReportDetailsViewModelState) -> ReportDetailsViewModelState =
    {
        it.copy(confirmationPresentationState = ConfirmationPresentationState.GIVE_UP_PAYOUT)
    }
