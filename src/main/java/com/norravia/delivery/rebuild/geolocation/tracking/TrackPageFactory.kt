/*
 * Converts a tracking spec into a page-view sender bound to it.
 */
package com.norravia.delivery.rebuild.geolocation.tracking

import com.norravia.delivery.rebuild.publicApi.tracking.TrackingSpec

fun interface TrackPageFactory: (TrackingSpec) -> TrackPage
