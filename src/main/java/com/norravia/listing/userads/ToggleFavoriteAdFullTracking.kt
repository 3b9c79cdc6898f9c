/*
 * Fills a favorite-toggle tracking payload with the ad, its delivery option, its list position
 * from the view model, the order type and, when known, the search source.
 */
package com.norravia.listing.userads

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adSellWithDelivery
import com.norravia.common.tracker.TrackerData
import com.norravia.listing.tracker.adPosition
import com.norravia.listing.tracker.searchReason

internal class ToggleFavoriteAdFullTracking(
    private val ad: Ad,
    private val model: UserAdsViewModel,
) {
    suspend operator fun invoke(data: TrackerData) {
        data.ad(ad = ad)
        data.adSellWithDelivery(ad = ad, deliveryAvailable = model.deliveryAvailable)
        // The position is the ad's index in the model's current ads controller, looked up by the
        // ad's id.
        data.adPosition(position = model.currentAdsController.indexOfAdId(adId = ad.id))
        with(data) { orderType() }
        // The search reason is added only when the ad carries a list source; otherwise it is left
        // out.
        ad.adListSource?.let { data.searchReason(source = it) }
    }
}
