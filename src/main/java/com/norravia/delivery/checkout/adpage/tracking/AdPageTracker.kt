/*
 * Sends ad page analytics events through an assisted TrackEvent. Every event passes the same
 * parameter map, which holds the platform, the touchpoint and a creation timestamp. The delivery
 * cost event fires at most once per tracker and can add a service fee entry to that map, so events
 * sent after it carry the fee too.
 */
package com.norravia.delivery.checkout.adpage.tracking

import com.norravia.delivery.checkout.adpage.data.ServiceCost
import com.norravia.delivery.checkout.adpage.presentation.CostsState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.atomic.AtomicBoolean

internal class AdPageTracker @AssistedInject constructor(
    getCurrentTimeMillis: GetCurrentTimeMillis,
    @Assisted private val trackEvent: TrackEvent,
) {

    /**
     * The timestamp is read once here, so every event reports the tracker's creation time.
     */
    private val parameters = hashMapOf<String, Any>(
        PlatformType to "android",
        TouchpointId to "ad_page",
        T to getCurrentTimeMillis(),
    )
    private val deliveryCostSectionLoaded = AtomicBoolean(false)

    fun deliveryCostSectionLoaded(costsState: CostsState.Success) {
        // getAndSet lets only the first call through, even across threads. Later calls send
        // nothing, even when they bring different costs.
        if (!deliveryCostSectionLoaded.getAndSet(true)) {
            costsState.getServiceFeeAmount()?.let {
                parameters.putIfAbsent(ServiceFee, it)
            }
            trackEvent("delivery_cost_section_loaded", parameters)
        }
    }

    // Only reported when exactly one service cost is present.
    private fun CostsState.Success.getServiceFeeAmount(): Float? {
        // With two ServiceCost entries or none, singleOrNull yields null and no fee is recorded.
        return costs.filterIsInstance<ServiceCost>().singleOrNull()?.price?.cents
    }

    fun promotionPriceInfoClick() {
        trackEvent("promotion_price_info_click", parameters)
    }

    fun deliveryInfoClick() {
        trackEvent("delivery_info_click", parameters)
    }

    fun trackDeliveryClick() {
        trackEvent("delivery_click", parameters)
    }

    fun trackServiceFeeInfoClick() {
        trackEvent("service_fee_info_click", parameters)
    }

    fun trackSafeDealInfoClick() {
        trackEvent("safedeal_info_click", parameters)
    }

    fun trackSafeDealPromoBannerShown() {
        trackEvent("safedeal_banner_shown", parameters)
    }

    @AssistedFactory
    interface Factory {
        fun create(trackEvent: TrackEvent): AdPageTracker
    }
}
