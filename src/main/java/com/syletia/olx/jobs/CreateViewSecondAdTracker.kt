/*
 * Writes the ad captured at construction into each tracking payload it is invoked with, and
 * nothing more; its body matches CreateViewAdTracker.
 */
package com.syletia.olx.jobs

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.ad

internal class CreateViewSecondAdTracker(private val ad: Ad) : suspend (TrackerData) -> Unit {
    override suspend fun invoke(data: TrackerData) {
        data.ad(ad)
    }
}
