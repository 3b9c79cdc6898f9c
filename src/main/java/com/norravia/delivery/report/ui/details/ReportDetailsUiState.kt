/*
 * Sealed set of report details states, so a when over it must cover loading, error, required
 * update, loaded details and each outcome case.
 */
package com.norravia.delivery.report.ui.details

import com.norravia.delivery.report.domain.model.Report
import com.norravia.delivery.report.navigation.screens.CancelReportSuccessArgs
import com.norravia.delivery.report.navigation.screens.GiveUpPayoutArgs
import com.norravia.delivery.report.navigation.screens.ReturnAcceptedArgs

internal sealed interface ReportDetailsUiState {

    data object Loading : ReportDetailsUiState

    data object Error : ReportDetailsUiState

    data object UpdateRequired : ReportDetailsUiState

    /**
     * Confirmation defaults to GONE, so a fresh Details shows none until a copy changes it.
     */
    data class Details(
        val report: Report,
        val formattedReportDate: String,
        val isSeller: Boolean,
        val safetyPackageTermsAndConditionsUrl: String,
        val confirmationPresentationState: ConfirmationPresentationState =
            ConfirmationPresentationState.GONE,
    ) : ReportDetailsUiState

    /**
     * Outcome cases carry only the data their next step needs; a rejected return keeps just its
     * dispute id.
     */
    data class ReturnAccepted(val returnAcceptedArgs: ReturnAcceptedArgs) : ReportDetailsUiState

    data class GaveUpPayout(val args: GiveUpPayoutArgs) : ReportDetailsUiState

    data class ReturnRejected(val disputeId: String) : ReportDetailsUiState

    data class ClaimWithdrawal(val args: CancelReportSuccessArgs) : ReportDetailsUiState
}
