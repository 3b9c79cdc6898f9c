/*
 * Fills a tracking payload for favoriting an ad with that ad's details, then marks the touch point
 * as a single button.
 */
package com.norravia.listing.userads

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.TrackerData

internal class ToggleFavoriteAdBasicTracking(
    private val ad: Ad,
) {
    suspend operator fun invoke(data: TrackerData) {
        data.ad(ad = ad)
        with(data) { touchPointButton("single") }
    }
}
