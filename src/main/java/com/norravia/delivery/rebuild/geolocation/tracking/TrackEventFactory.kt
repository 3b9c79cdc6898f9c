package com.norravia.delivery.rebuild.geolocation.tracking

import com.norravia.delivery.rebuild.publicApi.tracking.TrackingSpec

/**
 * Factory for creating [TrackEvent] instances from a [TrackingSpec].
 */
fun interface TrackEventFactory : (TrackingSpec) -> TrackEvent
