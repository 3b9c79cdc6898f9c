/*
 * Contract for the ad page's state: read-only StateFlows for purchase details, costs, buy
 * eligibility and links, where the nullable ones may hold null, plus onCreate taking the ad id and
 * formatPrice.
 */
package com.norravia.delivery.checkout.adpage.ad

import com.norravia.delivery.checkout.adpage.ad.data.AdPurchaseDetailsData
import com.norravia.delivery.checkout.adpage.ad.data.Price
import java.net.URL
import kotlinx.coroutines.flow.StateFlow

internal interface AdPageViewModel {

    val adPurchaseDetails: StateFlow<AdPurchaseDetailsData?>
    val costsState: StateFlow<CostsState>
    val canBuy: StateFlow<Boolean>
    val omnibusUrl: StateFlow<URL?>
    val helpUrl: StateFlow<URL>
    val campaignUrl: StateFlow<URL?>
    val safeDealUrl: StateFlow<URL?>

    fun onCreate(adId: Int)
    fun formatPrice(price: Price): String
}
