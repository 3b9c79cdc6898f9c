/*
 * Turns a domain claim overview into the row state for the returns list, choosing a path by
 * whether the claim is a report or a return. Both paths pass the seller id to IsSellerUseCase to
 * set isSeller, format the ad price through FormatPrice, and take status title and colour from the
 * matching status mapper. A report fills the complaint widget only while its dispute is at
 * CLAIM_RAISED. A return never shows that widget but may set the multiple-delivery flag depending
 * on role and return status.
 */
package com.norravia.delivery.returns.ui.mapper

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.delivery.domain.useCase.FormatPrice
import com.norravia.delivery.returns.data.model.DisputeStatus
import com.norravia.delivery.returns.domain.model.ClaimOverview
import com.norravia.delivery.returns.domain.model.ReturnStatus
import com.norravia.delivery.returns.domain.usecase.IsSellerUseCase
import com.norravia.delivery.returns.ui.overview.ReportWidgetUiState
import com.norravia.delivery.returns.ui.overview.ReturnItemUiState
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ClaimOverviewUiMapper @Inject constructor(
    private val isSeller: IsSellerUseCase,
    private val formatPrice: FormatPrice,
    private val returnStatusUiMapper: ReturnStatusUiMapper,
    private val disputeStatusUiMapper: DisputeStatusUiMapper
) {

    fun toReturnItemUiState(claimOverview: ClaimOverview): ReturnItemUiState {
        // The when has no else branch, so a new ClaimOverview subtype will not compile here until
        // it gets its own branch.
        return when (claimOverview) {
            is ClaimOverview.Report -> reportToUiState(claimOverview)
            is ClaimOverview.Return -> returnToUiState(claimOverview)
        }
    }

    private fun reportToUiState(reportOverview: ClaimOverview.Report): ReturnItemUiState {
        val isSeller = isSeller(reportOverview.sellerId)
        // Only a CLAIM_RAISED dispute shows the complaint text and attachment file names; every
        // other dispute status hides the widget.
        val reportUiState =
            if (reportOverview.disputeStatus == DisputeStatus.CLAIM_RAISED) {
                ReportWidgetUiState.Visible(
                    complaint = reportOverview.message,
                    photos = reportOverview.attachmentFileNames
                )
            } else {
                ReportWidgetUiState.Gone
            }

        // The result can be null for statuses the dispute mapper does not display, and
        // ReturnItemUiState carries that null through.
        val statusUiState = disputeStatusUiMapper.toStatusUiState(
            reportOverview.presentationStatus,
            reportOverview.actionDeadline
        )

        return ReturnItemUiState(
            imageUrl = reportOverview.adDetails.imageUrl,
            title = reportOverview.adDetails.title,
            price = formatPrice(
                priceCents = reportOverview.adDetails.price.cents,
                currencyCode = reportOverview.adDetails.price.currency
            ),
            statusUiState = statusUiState,
            orderId = reportOverview.orderId,
            reportUiState = reportUiState,
            isReport = true,
            isSeller = isSeller,
            isMultipleDeliveryOptionVisible = false,
            false
        )
    }

    private fun returnToUiState(returnOverview: ClaimOverview.Return): ReturnItemUiState {
        val isSeller = isSeller(returnOverview.sellerId)
        // Unlike reports, the return status mapper also receives the delivery posting window,
        // which is null when the return has no delivery.
        val statusUiState = returnStatusUiMapper.toStatusUiState(
            returnOverview.presentationStatus,
            returnOverview.actionDeadline,
            returnOverview.delivery?.postingWindowOverview
        )

        // Which return status shows the option depends on role. A seller sees it at
        // BUYER_RESPONDED, a buyer at AWAITING_RESPONSES. For example, a buyer viewing a
        // BUYER_RESPONDED return gets false.
        val isMultipleDeliveryOptionVisible = if (isSeller) {
            returnOverview.returnStatus == ReturnStatus.BUYER_RESPONDED
        } else {
            returnOverview.returnStatus == ReturnStatus.AWAITING_RESPONSES
        }

        return ReturnItemUiState(
            imageUrl = returnOverview.adDetails.imageUrl,
            title = returnOverview.adDetails.title,
            price = formatPrice(
                priceCents = returnOverview.adDetails.price.cents,
                currencyCode = returnOverview.adDetails.price.currency
            ),
            statusUiState = statusUiState,
            orderId = returnOverview.orderId,
            reportUiState = ReportWidgetUiState.Gone,
            isReport = false,
            isSeller = isSeller,
            isMultipleDeliveryOptionVisible = isMultipleDeliveryOptionVisible,
            false
        )
    }
}
