/*
 * Function type that tracks one event, given its name.
 */
package com.norravia.delivery.rebuild.geolocation.tracking

fun interface TrackEvent : (String) -> Unit
