/*
 * Fills a TrackerData with one ad and sets the touch point button to "single", as a suspend block
 * run against tracker data.
 */
package com.norravia.homefeed

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.ad

internal class HomeFeedViewModelFavoriteAdTouchPoint(
    private val ad: Ad
): suspend (TrackerData) -> Unit {
    override suspend fun invoke(data: TrackerData) {
        data.ad(ad)
        data.touchPointButton(data, "single")
    }
}
