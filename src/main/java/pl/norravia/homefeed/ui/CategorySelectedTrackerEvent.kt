/*
 * Marks a tracker event's reason as homepage, replacing any reason already set.
 */
package pl.norravia.homefeed.ui

import com.norravia.common.tracker.TrackerData

internal object CategorySelectedTrackerEvent : Function1<TrackerData, Unit> {
    override fun invoke(event: TrackerData) {
        event.data["reason"] = "homepage"
    }
}
