/*
 * Supplies fixed checkout data through the AdPageViewModel flows: costs start as a Success holding
 * fakeAdCosts, and purchase details, URLs and canBuy hold constant values. Nothing is loaded, so
 * onCreate does nothing and the order of calls doesn't matter.
 */
package com.norravia.delivery.checkout.adpage

import com.norravia.delivery.checkout.adpage.ad.AdPageViewModel
import com.norravia.delivery.checkout.adpage.ad.CostsState
import com.norravia.delivery.checkout.adpage.ad.PriceFormatter
import com.norravia.delivery.checkout.adpage.ad.PriceFormatterPL
import com.norravia.delivery.checkout.adpage.ad.data.AdPurchaseDetailsData
import com.norravia.delivery.checkout.adpage.ad.data.Price
import java.net.URL
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FakeAdPageViewModel : AdPageViewModel {

    private val priceFormatter: PriceFormatter = PriceFormatterPL()

    /**
     * This flow and adPurchaseDetails are public MutableStateFlows, so a holder can replace their
     * values; the other flows are exposed only as StateFlow.
     */
    override val costsState: MutableStateFlow<CostsState> =
        MutableStateFlow(
            CostsState.Success(
                fakeAdCosts
            )
        )

    /**
     * Hands formatting to the PriceFormatterPL held in priceFormatter.
     */
    override fun formatPrice(price: Price) = priceFormatter.format(price)
    override val adPurchaseDetails: MutableStateFlow<AdPurchaseDetailsData> =
        MutableStateFlow(fakeAdPurchaseDetailsData)

    override val canBuy: StateFlow<Boolean> = MutableStateFlow(true)

    override val helpUrl: StateFlow<URL> = MutableStateFlow(fakeHelpUrl)

    override val omnibusUrl: StateFlow<URL> = MutableStateFlow(fakeOmnibusUrl)

    override val safeDealUrl: StateFlow<URL> = MutableStateFlow(fakeSafeDealUrl)

    override val campaignUrl: StateFlow<URL> = MutableStateFlow(fakeCampaignUrl)

    /**
     * Ignores adId, so every ad gets the same data.
     */
    override fun onCreate(adId: Int) = Unit
}
