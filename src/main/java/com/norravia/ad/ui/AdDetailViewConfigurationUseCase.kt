package com.norravia.ad.ui

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import pl.tablica.R

/**
 * Which delivery sections the ad page shows, from the app's settings (res/values/ad_page.xml).
 */
class AdDetailViewConfigurationUseCase @Inject constructor(
    @ApplicationContext context: Context,
) {
    /** The delivery prices widget under the price, for an ad with delivery. */
    val enableDeliveryPrices: Boolean = context.resources.getBoolean(R.bool.ad_page_delivery_prices)

    /** Delivery among the ad's parameters, for an ad with delivery. */
    val enableDeliveryParam: Boolean = context.resources.getBoolean(R.bool.ad_page_delivery_param)

    /** The price beside the title also when the ad has delivery. */
    val enablePriceNearTitleWhenDeliveryOn: Boolean =
        context.resources.getBoolean(R.bool.ad_page_price_near_title_with_delivery)
}
