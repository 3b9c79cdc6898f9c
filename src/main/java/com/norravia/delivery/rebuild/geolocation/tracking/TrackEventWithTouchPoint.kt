package com.norravia.delivery.rebuild.geolocation.tracking

/**
 * Tracks an event together with a touch point.
 */
internal fun interface TrackEventWithTouchPoint : (String, String) -> Unit
