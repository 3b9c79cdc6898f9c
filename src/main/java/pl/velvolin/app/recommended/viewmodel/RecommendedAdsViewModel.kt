/*
 * Exposes recommended ads, a seller's other ads and observed ad IDs as state flows, with calls to
 * load each list and handle favourite presses.
 */
package pl.velvolin.app.recommended.viewmodel

import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.common.data.openapi.Ad
import kotlinx.coroutines.flow.StateFlow
import pl.velvolin.app.recommended.RecommendedAdsUiState

interface RecommendedAdsViewModel {

    val usePushupTime: Boolean
    val hidePriceDiscount: Boolean

    val observedAdIds: StateFlow<Set<String>>

    val recommendedAdState: StateFlow<RecommendedAdsUiState>

    val otherAdsFromSellerState: StateFlow<RecommendedAdsUiState>

    /**
     * The map in this flow is nullable, so collectors must handle null as well as an empty map.
     */
    fun getBTRResult(adId: String): StateFlow<Map<String, BtrResult>?>
    fun getRecommendedAds(adId: String, userId: String)

    fun getOtherAdsFromSeller(adId: String, userId: String)

    fun isObserved(adId: String): Boolean

    fun onFavoriteButtonPressed(ad: Ad)
}
