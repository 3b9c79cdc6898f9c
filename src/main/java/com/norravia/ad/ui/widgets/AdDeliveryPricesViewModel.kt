package com.norravia.ad.ui.widgets

import kotlinx.coroutines.flow.StateFlow

/**
 * The costs of buying an ad with delivery, as [AdDeliveryPrices] reads them.
 */
interface AdDeliveryPricesViewModel {
    val formattedCostsState: StateFlow<FormattedCostsState>

    fun loadPrices(adId: String)
}
