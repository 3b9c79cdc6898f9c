/*
 * Builds a TrackingSpec whose events are a TrackingEvents for one flow and user type, passing the
 * flags and tracking data through as given.
 */
package com.norravia.delivery.rebuild.publicApi.tracking

import com.norravia.delivery.rebuild.geolocation.tracking.TrackingEvents
import com.norravia.delivery.rebuild.publicApi.Flow

/**
 * Flags and data default to empty, so callers only need to supply flow and userType.
 */
public fun DefaultTrackingSpec(
    flow: Flow,
    userType: UserType,
    additionalFlags: List<TrackingFlag> = listOf(),
    trackingData: Map<String, String> = mapOf(),
): TrackingSpec {
    return TrackingSpec(
        events = TrackingEvents(
            flow = flow,
            userType = userType,
        ),
        additionalFlags = additionalFlags,
        trackingData = trackingData
    )
}
