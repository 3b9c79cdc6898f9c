/*
 * Declares checkout-specific click events as an enum implementing the shared click type, so they
 * pass wherever tracking events are accepted.
 */
package com.norravia.delivery.checkout.tracking

import com.norravia.delivery.sectionflow.tracking.TrackingEventType

object CheckoutTracking {
    enum class Click : TrackingEventType.ClickType {
        DONATION_AMOUNT_CLICK,
        DONATION_TC_CLICK,
        DONATION_DETAILS_CLICK,
        DONATION_EDIT,
        CONFIRMATION_SAVE_DATA_SHOWN,
        SERVICE_POINT_EDIT,
        DELIVERY_PROVIDER_EDIT,
        CHAT_CLICK
    }
}
