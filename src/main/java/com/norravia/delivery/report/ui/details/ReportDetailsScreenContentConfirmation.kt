package com.norravia.delivery.report.ui.details

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.norravia.delivery.report.ui.details.components.AcceptReturnConfirmation
import com.norravia.delivery.report.ui.details.components.CancelReportConfirmation
import com.norravia.delivery.report.ui.details.components.DeclineReturnConfirmation
import com.norravia.delivery.report.ui.details.components.GiveUpConfirmation

// Bottom sheet content showing the confirmation that matches the current presentation state.
internal class ReportDetailsScreenContentConfirmation(
    private val confirmationPresentationState: ConfirmationPresentationState,
    private val onConfirmDeclineReturn: () -> Unit,
    private val onClickTermsAndConditions: () -> Unit,
    private val onConfirmAcceptReturn: () -> Unit,
    private val onConfirmGiveUpPayout: () -> Unit,
    private val onConfirmClaimWithdrawal: () -> Unit
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The when is exhaustive over the enum, so adding a state fails compilation until it gets
        // a branch here.
        when (confirmationPresentationState) {
            // Renders nothing, leaving the sheet content empty while no confirmation is shown.
            ConfirmationPresentationState.GONE -> {}

            // Decline and accept share the terms link callback; only their confirm actions differ.
            ConfirmationPresentationState.DECLINE_RETURN -> {
                DeclineReturnConfirmation(
                    onConfirm = onConfirmDeclineReturn,
                    onClickTermsAndConditions = onClickTermsAndConditions
                )
            }

            ConfirmationPresentationState.ACCEPT_RETURN -> {
                AcceptReturnConfirmation(
                    onConfirm = onConfirmAcceptReturn,
                    onClickTermsAndConditions = onClickTermsAndConditions
                )
            }

            // The withdrawal state is shown by the cancel report confirmation component.
            ConfirmationPresentationState.CLAIM_WITHDRAWAL -> {
                CancelReportConfirmation(onConfirmClaimWithdrawal)
            }

            // Give up payout passes only its confirm callback, with no terms link.
            ConfirmationPresentationState.GIVE_UP_PAYOUT -> {
                GiveUpConfirmation(onConfirmGiveUpPayout)
            }
        }
    }
}
