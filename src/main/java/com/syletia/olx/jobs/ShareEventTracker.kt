/*
 * Adds the ad carried by a Share UI event to the tracking payload.
 */
package com.syletia.olx.jobs

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.ad

internal class ShareEventTracker(private val event: JobsAdViewModel.UiEvent) : suspend (TrackerData) -> Unit {
    override suspend fun invoke(data: TrackerData) {
        // The cast throws ClassCastException unless the event passed at construction is
        // UiEvent.Share.
        data.ad((event as JobsAdViewModel.UiEvent.Share).ad)
    }
}
