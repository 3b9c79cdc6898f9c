/*
 * Builds a state-update function that marks a report withdrawal as finished, to be applied to the
 * current ReportDetailsViewModelState.
 */
package com.norravia.delivery.report.ui.details

import com.norravia.delivery.report.domain.model.AdDetails
import com.norravia.delivery.report.domain.model.Report
import com.norravia.delivery.report.navigation.screens.CancelReportSuccessArgs

/**
 * The returned function clears loading and hides the confirmation. The ad id and seller id come
 * from adDetails, while title, price and photo come from report.adDetails.
 */
internal fun cancelReportState(
    report: Report,
    adDetails: AdDetails,
    viewModel: ReportDetailsViewModel
) = { state: ReportDetailsViewModelState ->
    state.copy(
        isLoading = false,
        confirmationPresentationState = ConfirmationPresentationState.GONE,
        cancelReportArgs = CancelReportSuccessArgs(
            disputeId = report.disputeId,
            adId = adDetails.id,
            adTitle = report.adDetails.title,
            adPrice = viewModel.formatPrice.invoke(
                report.adDetails.price.cents,
                report.adDetails.price.currency
            ),
            adPhotoUrl = report.adDetails.imageUrl,
            sellerId = adDetails.sellerId,
            preferredOutcome = report.outcome
        )
    )
}
