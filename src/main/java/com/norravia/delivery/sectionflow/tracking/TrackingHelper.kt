/*
 * Turns TrackingEvents into tracker calls. The event use case supplies names, stored parameters
 * are merged with each event's own, and the parameter use case renames their keys. Page views are
 * remembered so that later clicks report their page.
 */
package com.norravia.delivery.sectionflow.tracking

import com.norravia.common.util.Tracker
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.TrackingEventType
import com.norravia.delivery.sectionflow.TrackingParameter

class TrackingHelper(
    private val getTrackingEventUsecase: GetTrackingEventUsecase,
    private val getTrackingParameterUsecase: GetTrackingParameterUsecase,
    private val tracker: Tracker,
) {
    private var currentPageView: TrackingEventType? = null
    private val currentTrackingParameters = mutableMapOf<TrackingParameter, String?>()

    /**
     * Stored parameters go with every later event; setting a key again replaces its value.
     */
    fun addTrackingParameter(key: TrackingParameter, value: String?) {
        currentTrackingParameters[key] = value
    }

    fun handleTrackingEvent(event: TrackingEvent) {
        var eventName = getTrackingEventUsecase(event.eventType)
        if (eventName.isEmpty()) return
        if (event.format.isNotEmpty()) {
            // The name acts as a format pattern, e.g. "tap_%s" with format ["pay"] gives
            // "tap_pay".
            eventName = String.format(eventName, *event.format.toTypedArray())
        }
        // Event params win over stored ones with the same key; if two keys map to the same string,
        // the later one wins.
        val data = (currentTrackingParameters + event.params)
            .mapKeys { getTrackingParameterUsecase(it.key) }
        when (event.eventType) {
            is TrackingEventType.ClickType -> trackEvent(eventName, data)
            is TrackingEventType.PageViewType -> {
                currentPageView = event.eventType
                tracker.trackPage(eventName, data)
            }
        }
    }

    private fun trackEvent(eventName: String, data: Map<String, String?>) {
        // Clicks before any page view are tracked without a page name.
        val currentPageViewName = currentPageView?.let { getTrackingEventUsecase(it) }
        if (currentPageViewName != null) {
            tracker.trackEvent(eventName, data, currentPageViewName)
        } else {
            tracker.trackEvent(eventName, data)
        }
    }
}
