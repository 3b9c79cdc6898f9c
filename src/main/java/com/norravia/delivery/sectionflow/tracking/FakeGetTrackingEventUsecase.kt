/*
 * Returns an empty name for every event type, which makes TrackingHelper skip each event.
 */
package com.norravia.delivery.sectionflow.tracking

import com.norravia.delivery.sectionflow.TrackingEventType

object FakeGetTrackingEventUsecase : GetTrackingEventUsecase {
    override fun invoke(eventType: TrackingEventType): String {
        return ""
    }
}
