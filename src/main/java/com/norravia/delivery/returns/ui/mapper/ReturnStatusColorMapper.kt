/*
 * Picks the badge background for a return status from the notification color tokens. There is one
 * mapping for the buyer and one for the seller, so the same status can show a different level of
 * urgency to each side. toColor only chooses between the two private mappings using isSeller. All
 * three functions are composable, so they can only be called during composition.
 */
package com.norravia.delivery.returns.ui.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norravia.delivery.returns.data.model.ReturnStatus
import com.norravia.design.core.compose.tokens

/**
 * Each when here is an expression with no else branch, so a new ReturnStatus value won't compile
 * until it is added here and in mapSellerColor.
 */
@Composable
private fun mapBuyerColor(status: ReturnStatus) = when (status) {
    ReturnStatus.AWAITING_RESPONSES, ReturnStatus.DELIVERY_LABEL_RECEIVED ->
        tokens.notifications.backgroundBrandNotificationWarning
    ReturnStatus.SELLER_PAYMENT_EXPIRED, ReturnStatus.BUYER_RESPONSE_EXPIRED,
    ReturnStatus.DELIVERY_FAILED_WITH_SENDER_FAULT, ReturnStatus.DELIVERY_FAILED_WITH_PROVIDER_FAULT,
    ReturnStatus.DELIVERY_FAILED_WITH_RECIPIENT_FAULT,
    -> tokens.notifications.backgroundBrandNotificationError
    ReturnStatus.BUYER_RESPONDED,
    ReturnStatus.SELLER_RESPONDED, ReturnStatus.SELLER_PAYMENT_PENDING,
    ReturnStatus.PAYMENT_ERROR, ReturnStatus.DELIVERY_FEE_PAID,
    ReturnStatus.DELIVERY_LABEL_REQUESTED, ReturnStatus.DELIVERY_POSTED, ReturnStatus.DELIVERY_READY_TO_PICKUP,
    ReturnStatus.DELIVERY_DELIVERED,
    -> tokens.notifications.backgroundBrandNotificationNeutral
}

@Composable
private fun mapSellerColor(status: ReturnStatus) = when (status) {
    // The warning groups differ by side: DELIVERY_LABEL_RECEIVED is warning for the buyer but
    // neutral for the seller.
    ReturnStatus.BUYER_RESPONDED, ReturnStatus.SELLER_RESPONDED,
    ReturnStatus.DELIVERY_READY_TO_PICKUP, ReturnStatus.AWAITING_RESPONSES,
    -> tokens.notifications.backgroundBrandNotificationWarning
    // PAYMENT_ERROR and SELLER_PAYMENT_PENDING are errors for the seller but neutral for the
    // buyer.
    ReturnStatus.SELLER_PAYMENT_EXPIRED, ReturnStatus.BUYER_RESPONSE_EXPIRED,
    ReturnStatus.SELLER_PAYMENT_PENDING, ReturnStatus.PAYMENT_ERROR,
    ReturnStatus.DELIVERY_FAILED_WITH_SENDER_FAULT,
    ReturnStatus.DELIVERY_FAILED_WITH_RECIPIENT_FAULT,
    ReturnStatus.DELIVERY_FAILED_WITH_PROVIDER_FAULT,
    -> tokens.notifications.backgroundBrandNotificationError
    ReturnStatus.DELIVERY_FEE_PAID, ReturnStatus.DELIVERY_LABEL_REQUESTED,
    ReturnStatus.DELIVERY_LABEL_RECEIVED, ReturnStatus.DELIVERY_POSTED,
    ReturnStatus.DELIVERY_DELIVERED,
    -> tokens.notifications.backgroundBrandNotificationNeutral
}

// Background color of the status badge, depending on whether the viewer is the seller or the buyer
@Composable
fun ReturnStatus.toColor(isSeller: Boolean): Color =
    if (isSeller) mapSellerColor(this) else mapBuyerColor(this)
