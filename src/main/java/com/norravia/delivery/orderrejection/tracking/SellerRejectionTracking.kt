/*
 * Maps each rejection-flow event to the seller-side rejection event name. The when is exhaustive
 * over the enum, so any new constant fails to compile until it is mapped here.
 */
package com.norravia.delivery.orderrejection.tracking

import javax.inject.Inject

class SellerRejectionTracking @Inject constructor() : TrackingEventNameProvider {

    override fun invoke(event: TrackingEvent) = when (event) {
        TrackingEvent.CONFIRMATION_CANCEL -> "delivery_orders_rejection_cancel"
        TrackingEvent.CONFIRMATION_CONFIRM -> "delivery_orders_rejection_confirm"
        TrackingEvent.REASON_CONFIRM -> "delivery_rejection_reason_confirm"
        TrackingEvent.REASON_ERROR -> "delivery_rejection_reason_error"
        TrackingEvent.REASON_SKIP -> "delivery_rejection_reason_skip"
    }
}
