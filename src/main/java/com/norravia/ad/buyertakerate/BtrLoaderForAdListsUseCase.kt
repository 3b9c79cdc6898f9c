package com.norravia.ad.buyertakerate

import com.norravia.common.data.openapi.Ad
import kotlinx.coroutines.flow.StateFlow

/**
 * Loads the buyer take rate of the ads an ad list shows, keyed by ad id.
 */
interface BtrLoaderForAdListsUseCase {

    val results: StateFlow<Map<String, BtrResult>>

    /**
     * Asks for the ads not asked for yet; [origin] names the list (e.g. "home:home_feed").
     */
    fun fetchAds(ads: Set<Ad>, origin: String)
}
