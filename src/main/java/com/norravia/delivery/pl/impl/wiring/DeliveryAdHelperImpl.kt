/*
 * Picks the delivery widget fragment for an ad from its delivery mode string.
 */
package com.norravia.delivery.pl.impl.wiring

import androidx.fragment.app.Fragment

import com.norravia.delivery.checkout.FormattedAdCosts
import com.norravia.delivery.pl.ad.AdData
import com.norravia.delivery.pl.ad.DeliveryAdHelper
import com.norravia.delivery.pl.impl.ui.buyer.ad.ask.AskForDeliveryAdFragment
import com.norravia.delivery.pl.impl.ui.buyer.ad.buy.DeliveryAdFragment

import javax.inject.Inject

class DeliveryAdHelperImpl @Inject constructor() : DeliveryAdHelper {
    /**
     * The delivery mode is matched by equality against the two constants. The tracking and
     * info-click callbacks are wired only in the buy-with-delivery branch. Any other mode returns
     * null, so callers must handle having no widget.
     */
    override fun getDeliveryWidget(
        ad: AdData,
        trackCheckoutEvent: (String, Map<String, Any>) -> Unit,
        trackDeliveryEvent: (String, Int?, String?) -> Unit,
        trackEventSdTermsAndConditions: (String, Boolean?) -> Unit,
        onDeliveryInfoClick: (FormattedAdCosts) -> Unit,
    ): Fragment? = when (ad.deliveryMode) {
        BUY_WITH_DELIVERY -> DeliveryAdFragment.getInstance(ad).apply {
            setCheckoutTracking(trackCheckoutEvent)
            setTrackingDeliveryEvent(trackDeliveryEvent)
            setTrackingEventSdTermsAndConditions(trackEventSdTermsAndConditions)
            setDeliveryCostInfoClick(onDeliveryInfoClick)
        }
        // Receives only the ad, with no callbacks attached.
        ASK_FOR_DELIVERY -> AskForDeliveryAdFragment.getInstance(ad)
        else -> null
    }

    companion object {
        const val BUY_WITH_DELIVERY = "BuyWithDelivery"
        const val ASK_FOR_DELIVERY = "Ask4Delivery"
    }
}
