/*
 * Maps each rejection-flow event to the buyer-side cancellation event name. The when is exhaustive
 * over the enum, so adding a constant forces a new mapping here.
 */
package com.norravia.delivery.orderrejection.tracking

import javax.inject.Inject

class BuyerRejectionTracking @Inject constructor() : TrackingEventNameProvider {

    override fun invoke(event: TrackingEvent) = when (event) {
        TrackingEvent.CONFIRMATION_CANCEL -> "delivery_buyer_cancel_conf_no"
        TrackingEvent.CONFIRMATION_CONFIRM -> "delivery_buyer_cancel_conf_yes"
        TrackingEvent.REASON_CONFIRM -> "delivery_buyer_cancel_reason_confirm"
        TrackingEvent.REASON_ERROR -> "delivery_buyer_cancel_reason_error"
        TrackingEvent.REASON_SKIP -> "delivery_buyer_cancel_reason_skip"
    }
}
