/*
 * Sends rejection-flow events to the Tracker under names from the provider. Callers fill
 * currentPage and trackingParameters first; both are read again at each track call.
 */
package com.norravia.delivery.orderrejection.tracking

import com.norravia.common.util.Tracker

class TrackingHelper(
    val eventNameProvider: TrackingEventNameProvider,
    val tracker: Tracker
) {
    var currentPage: String? = null
    val trackingParameters: MutableMap<String, String?> = mutableMapOf()

    fun track(event: TrackingEvent) {
        // Null-valued parameters are dropped, so {ad_id: "7", x: null} sends only ad_id.
        tracker.trackEvent(
            name = eventNameProvider(event),
            data = trackingParameters.filterValues { it != null }.mapValues { it.value!! },
            touchPointPage = currentPage
        )
    }

    companion object {
        const val PARAM_AD_ID = "ad_id"
    }
}
