/*
 * Fills a TrackerData with details of one ad: the ad itself, whether delivery is available
 * according to the view model, the ad's index in the current ads controller, an order type, and
 * its list source when present.
 */
package com.norravia.homefeed

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adSellWithDelivery
import com.norravia.listing.tracker.adPosition
import com.norravia.listing.tracker.searchReason

internal class HomeFeedViewModelFavoriteAdSourceTracking(
    private val ad: Ad,
    private val viewModel: HomeFeedViewModel
): suspend (TrackerData) -> Unit {
    override suspend fun invoke(data: TrackerData) {
        data.ad(ad)
        data.adSellWithDelivery(ad, viewModel.deliveryAvailable)
        // The index is looked up when the event fires, so it reflects the controller's list at
        // that moment.
        data.adPosition(viewModel.currentAdsController.indexOfAdId(ad.id))
        data.orderType(data)
        // Ads with a null adListSource get no search reason.
        ad.adListSource?.let{
            data.searchReason(it)
        }
    }
}
