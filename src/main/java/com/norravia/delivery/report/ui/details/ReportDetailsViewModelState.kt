/*
 * Holds the report-details screen's raw flags and data and reduces them to one
 * ReportDetailsUiState. The checks run in a fixed priority order: errors first, then loading, the
 * upgrade prompt, the result screens, and finally the details view.
 */
package com.norravia.delivery.report.ui.details

import com.norravia.delivery.report.domain.model.Report
import com.norravia.delivery.report.navigation.screens.CancelReportSuccessArgs
import com.norravia.delivery.report.navigation.screens.GiveUpPayoutArgs
import com.norravia.delivery.report.navigation.screens.ReturnAcceptedArgs

import java.time.format.DateTimeFormatter

internal data class ReportDetailsViewModelState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val upgradeRequired: Boolean = false,
    val returnAcceptedArgs: ReturnAcceptedArgs? = null,
    val returnRejected: Boolean = false,
    val giveUpPayoutArgs: GiveUpPayoutArgs? = null,
    val report: Report? = null,
    val safetyPackageTermsAndConditionsUrl: String? = null,
    val confirmationPresentationState: ConfirmationPresentationState = ConfirmationPresentationState.GONE,
    val cancelReportArgs: CancelReportSuccessArgs? = null
) {
    /**
     * Returns the first case that matches, so when isError and isLoading are both true the screen
     * shows Error.
     */
    fun toUiState(userId: String, dateTimeFormatter: DateTimeFormatter): ReportDetailsUiState {
        return when {
            isError -> ReportDetailsUiState.Error
            isLoading -> ReportDetailsUiState.Loading
            upgradeRequired -> ReportDetailsUiState.UpdateRequired
            returnAcceptedArgs != null -> ReportDetailsUiState.ReturnAccepted(
                returnAcceptedArgs
            )

            // returnRejected alone is not enough: without a report the check falls through to the
            // later cases, ending in Loading if nothing else matches.
            returnRejected && report != null -> ReportDetailsUiState.ReturnRejected(report.disputeId)
            giveUpPayoutArgs != null -> ReportDetailsUiState.GaveUpPayout(giveUpPayoutArgs)
            cancelReportArgs != null -> ReportDetailsUiState.ClaimWithdrawal(cancelReportArgs)
            // Details needs both the report and the terms URL, and if either is still null the
            // fallback is Loading. isSeller compares the given userId with the ad's seller id.
            report != null && safetyPackageTermsAndConditionsUrl != null -> ReportDetailsUiState.Details(
                report = report,
                formattedReportDate = report.createdAt.format(dateTimeFormatter),
                isSeller = (userId == report.adDetails.sellerId),
                safetyPackageTermsAndConditionsUrl = safetyPackageTermsAndConditionsUrl,
                confirmationPresentationState = confirmationPresentationState,
            )

            else -> ReportDetailsUiState.Loading
        }
    }
}
