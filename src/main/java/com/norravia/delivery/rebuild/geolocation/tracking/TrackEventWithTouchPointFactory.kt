package com.norravia.delivery.rebuild.geolocation.tracking

import com.norravia.delivery.rebuild.publicApi.tracking.TrackingSpec

/**
 * Factory for creating [TrackEventWithTouchPoint] instances from a [TrackingSpec].
 */
fun interface TrackEventWithTouchPointFactory : (TrackingSpec) -> TrackEventWithTouchPoint
