/*
 * A tracking callback that writes only the ad captured at construction into each payload it
 * receives.
 */
package com.syletia.olx.jobs

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.ad

internal class CreateViewAdTracker(private val ad: Ad) : suspend (TrackerData) -> Unit {
    override suspend fun invoke(data: TrackerData) {
        data.ad(ad)
    }
}
