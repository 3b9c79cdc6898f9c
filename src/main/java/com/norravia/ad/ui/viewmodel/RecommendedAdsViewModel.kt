/*
 * Contract for a screen showing recommended ads and other ads from the same seller, each exposed
 * as a StateFlow of RecommendedAdsState paired with a method taking an ad id and a user id, plus
 * favorite tracking.
 */
package com.norravia.ad.ui.viewmodel

import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.common.data.openapi.Ad
import kotlinx.coroutines.flow.StateFlow

interface RecommendedAdsViewModel {
    val usePushupTime: Boolean

    val hidePriceDiscount: Boolean

    val observedAdIds: StateFlow<Set<String>>
    fun isObserved(adId: String): Boolean
    fun onFavoriteButtonPressed(ad: Ad)

    val recommendedAdState: StateFlow<RecommendedAdsState>

    fun getRecommendedAds(adId: String, userId: String)

    val otherAdsFromSellerState: StateFlow<RecommendedAdsState>
    fun getOtherAdsFromSeller(adId: String, userId: String)

    /**
     * Returns a flow of BtrResult values keyed by string for the given ad.
     */
    fun getBTRResult(adId: String): StateFlow<Map<String, BtrResult>>
}
