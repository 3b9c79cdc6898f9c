package com.syletia.olx.jobs

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.sellerId

/**
 * Tracker callback filling seller and ad fields for a badges event; takes the ad at construction.
 */
internal class FillBadgesAdTracker(private val ad: Ad) : suspend (TrackerData) -> Unit {
    override suspend fun invoke(data: TrackerData) {
        // userInfo is a member extension of TrackerData, so it needs TrackerData in scope
        with(data) { userInfo() }
        // Seller id comes from the ad's user.
        data.sellerId(ad.user.id)
        data.ad(ad)
    }
}
