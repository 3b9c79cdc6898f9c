/*
 * Builds per-spec page trackers that forward each page name to one shared Tracker.
 */
@file:JvmName("TrackPageKt")

package com.norravia.delivery.rebuild.geolocation.tracking

import com.norravia.common.util.Tracker
import com.norravia.delivery.rebuild.publicApi.tracking.TrackingSpec

/**
 * The spec's trackingData is read on every page call, not once at creation.
 */
fun TrackPageFactoryImpl(tracker: Tracker): TrackPageFactory = TrackPageFactory { trackingSpec ->
    TrackPage { page ->
        tracker.trackPage(page, trackingSpec.trackingData)
    }
}
