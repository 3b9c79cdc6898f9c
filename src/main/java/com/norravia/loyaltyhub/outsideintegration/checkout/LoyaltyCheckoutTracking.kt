package com.norravia.loyaltyhub.outsideintegration.checkout

import com.norravia.delivery.sectionflow.tracking.TrackingEventType

/**
 * The loyalty sections' events on the checkout summary; checkout's tracking names them.
 */
object LoyaltyCheckoutTracking {
    enum class Click : TrackingEventType.ClickType {
        REWARDS_CHECKOUT_BANNER_SHOWN,
        REWARDS_CHECKOUT_JOIN_CHECKBOX_SHOWN,
        REWARDS_CHECKOUT_OPT_IN,
        REWARDS_CHECKOUT_OPT_OUT,
        REWARDS_CHECKOUT_T_AND_C,
        REWARDS_CHECKOUT_DETAILED_T_AND_C,
    }
}
