/*
 * Defines an ad visibility tracker that its factory creates for each event name, ad and coroutine
 * scope.
 */
package com.norravia.ad.tracking

import com.norravia.common.data.openapi.Ad
import kotlinx.coroutines.CoroutineScope

interface RecommendedAndMoreFromSellerAdsTracker {

    fun onVisibleVertically()

    /**
     * Each pair is an ad id and its nullable campaign source.
     */
    fun onHorizontallyVisibleAdIdsChanged(adIdsAndCampaignSources: List<Pair<String, String?>>)

    interface Factory {
        fun create(
            eventName: String,
            ad: Ad,
            scope: CoroutineScope
        ): RecommendedAndMoreFromSellerAdsTracker
    }
}
