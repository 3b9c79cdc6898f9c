package com.norravia.delivery.rebuild.geolocation.tracking

/**
 * Receives the event name to track.
 */
internal fun interface TrackEvent : (String) -> Unit
