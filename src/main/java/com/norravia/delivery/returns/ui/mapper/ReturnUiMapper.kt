/*
 * Builds the list-row state for one return. It checks whether the current user is the seller, maps
 * the status key, deadline and posting window through the status mapper, and formats the ad price.
 * From the seller check it then derives the alert and payment-link flags.
 */
package com.norravia.delivery.returns.ui.mapper

import com.norravia.delivery.domain.useCase.FormatPrice
import com.norravia.delivery.returns.data.mapper.toDomain
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.domain.model.ReturnStatus
import com.norravia.delivery.returns.domain.usecase.IsSellerUseCase
import com.norravia.delivery.returns.ui.components.ListItemState
import javax.inject.Inject

class ReturnUiMapper @Inject constructor(
    private val isSeller: IsSellerUseCase,
    private val formatPrice: FormatPrice,
    private val returnStatusMapper: ReturnStatusMapper,
) {
    fun toUiState(mReturn: Return): ListItemState {
        val isCurrentUserSeller = isSeller(
            sellerId = mReturn.sellerInfo.id
        )
        val state = returnStatusMapper.toListItemStatusState(
            status = mReturn.presentation.statusKey,
            time = mReturn.actionDeadline,
            window = mReturn.delivery.posting?.window?.toDomain()
        )

        // The alert depends on role: a seller sees it for BUYER_RESPONDED, and a buyer sees it for
        // AWAITING_RESPONSES, so a seller viewing an AWAITING_RESPONSES return gets no alert.
        val isAlertShown = if (isCurrentUserSeller) {
            mReturn.status == ReturnStatus.BUYER_RESPONDED
        } else {
            mReturn.status == ReturnStatus.AWAITING_RESPONSES
        }

        // The arguments after orderId are positional, so their order must match ListItemState's
        // parameters; the null and false values are the same for every return.
        return ListItemState(
            imageUrl = mReturn.adInfo.image,
            title = mReturn.adInfo.title,
            formattedPrice = formatPrice(
                cents = mReturn.adInfo.price.amount,
                currencyCode = mReturn.adInfo.price.currency,
            ),
            statusUiState = state,
            orderId = mReturn.order.id,
            null,
            false,
            isCurrentUserSeller,
            isAlertShown,
            if (isCurrentUserSeller) {
                // A missing payment overview counts as no payment link, and buyers never get one.
                mReturn.delivery.paymentOverview?.isPaymentLinkAvailable ?: false
            } else {
                false
            },
        )
    }
}
