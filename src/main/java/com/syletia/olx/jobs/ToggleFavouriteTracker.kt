/*
 * Adds the ad carried by a ToggleFavourite UI event to the tracking payload, followed by the
 * "single" touch point.
 */
package com.syletia.olx.jobs

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.ad

internal class ToggleFavouriteTracker(private val event: JobsAdViewModel.UiEvent) : suspend (TrackerData) -> Unit {
    override suspend fun invoke(data: TrackerData) {
        // The cast throws ClassCastException unless the captured event is UiEvent.ToggleFavourite.
        data.ad((event as JobsAdViewModel.UiEvent.ToggleFavourite).ad)
        with(data) { touchPointButton("single") }
    }
}
