/*
 * Turns a claim overview into the state of one row in the returns list. toListItemState first
 * builds an optional report widget state from the claim's report fields. It then branches on the
 * two claim types, Report and Return, and hands off to a private extension that fills the shared
 * row fields: image, title, formatted price, status and order id. Report rows take their status
 * from DisputeStatusMapper and never show action buttons. Return rows take their status from
 * ReturnStatusMapper, together with the delivery's posting window, and may show the
 * confirm-details button depending on the seller check.
 */
package com.norravia.delivery.returns.ui.mapper

import com.norravia.delivery.domain.useCase.FormatPrice
import com.norravia.delivery.returns.domain.model.ClaimOverview
import com.norravia.delivery.returns.domain.model.ReturnStatus
import com.norravia.delivery.returns.domain.usecase.IsSellerUseCase
import com.norravia.delivery.returns.ui.components.ListItemState
import com.norravia.delivery.returns.ui.overview.state.ReportWidgetState
import javax.inject.Inject

/**
 * Mapper to convert [ClaimOverview] to user interface format [ListItemState].
 */
class ClaimOverviewMapper @Inject constructor(
    private val isSeller: IsSellerUseCase,
    private val formatPrice: FormatPrice,
    private val returnStatusMapper: ReturnStatusMapper,
    private val disputeStatusMapper: DisputeStatusMapper,
) {
    /**
     * Report rows hide both action buttons. Their status comes from DisputeStatusMapper, which
     * returns null for several statuses, so statusUiState can be null here.
     */
    private fun ClaimOverview.Report.reportToListItemState(
        reportState: ReportWidgetState?
    ): ListItemState {
        // The sellerId is passed to IsSellerUseCase. Here the result only fills isSeller, whereas
        // the return path also uses it to choose the action rule.
        val isSellerFlow = isSeller(sellerId = sellerId)
        return ListItemState(
            imageUrl = adDetails.imageUrl,
            title = adDetails.title,
            formattedPrice = formatPrice(
                cents = adDetails.price.cents,
                currencyCode = adDetails.price.currency
            ),
            statusUiState = disputeStatusMapper.toStatusUiState(
                status = presentationStatus,
                time = actionDeadline
            ),
            orderId = orderId,
            reportState = reportState,
            isReport = true,
            isSeller = isSellerFlow,
            isConfirmDetailsButtonVisible = false,
            isPayForReturnButtonVisible = false,
        )
    }

    /**
     * For return rows, the posting window is passed on only when delivery is non-null; otherwise
     * the status mapper gets null. The pay-for-return button is never shown by this mapping.
     */
    private fun ClaimOverview.Return.returnToListItemState(
        reportState: ReportWidgetState?
    ): ListItemState {
        val isSellerFlow = isSeller(sellerId = sellerId)
        // The confirm-details button is shown only at the status that belongs to the viewer's
        // side: BUYER_RESPONDED for a seller and AWAITING_RESPONSES for anyone else. For example,
        // a seller viewing a return in AWAITING_RESPONSES gets false.
        val isActionRequired = if (isSellerFlow) {
            returnStatus == ReturnStatus.BUYER_RESPONDED
        } else {
            returnStatus == ReturnStatus.AWAITING_RESPONSES
        }
        return ListItemState(
            imageUrl = adDetails.imageUrl,
            title = adDetails.title,
            formattedPrice = formatPrice(
                cents = adDetails.price.cents,
                currencyCode = adDetails.price.currency
            ),
            statusUiState = returnStatusMapper.toListItemStatusState(
                status = presentationStatus,
                time = actionDeadline,
                window = delivery?.postingWindowOverview
            ),
            orderId = orderId,
            reportState = reportState,
            isReport = false,
            isSeller = isSellerFlow,
            isConfirmDetailsButtonVisible = isActionRequired,
            isPayForReturnButtonVisible = false,
        )
    }

    fun toListItemState(claimOverview: ClaimOverview): ListItemState {
        // The widget state is built for both claim types whenever the flag is set, so a Return row
        // can carry a report widget too. Without the flag it is null.
        val reportState = if (claimOverview.isReportWidgetEnabled) {
            ReportWidgetState(
                message = claimOverview.reportMessage,
                attachmentFileNames = claimOverview.reportAttachmentFileNames
            )
        } else {
            null
        }
        // This when is an expression with no else branch, so a new claim subtype will not compile
        // until it gets a branch here.
        return when (claimOverview) {
            is ClaimOverview.Report -> claimOverview.reportToListItemState(reportState)
            is ClaimOverview.Return -> claimOverview.returnToListItemState(reportState)
        }
    }
}
