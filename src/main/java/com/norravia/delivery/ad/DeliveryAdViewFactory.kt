package com.norravia.delivery.ad

import android.view.View

/**
 * Builds the delivery section that a market's delivery module puts on the ad page. No module of this build binds one,
 * so the page injects it as an empty Optional.
 */
interface DeliveryAdViewFactory {
    fun create(params: AdDeliveryViewParams): View
}
