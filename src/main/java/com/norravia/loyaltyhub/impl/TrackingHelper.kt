/*
 * Turns TrackingEvent values into Tracker calls, keeping the last page view and a map of stored
 * parameters that is merged into every reported event. Page events replace the stored page and
 * report a page view. Click events are reported under the event's own page, or else under the
 * stored one. Other event types are dropped, and onCleared resets both pieces of state.
 */
package com.norravia.loyaltyhub.impl

import com.norravia.common.util.Tracker
import com.norravia.loyaltyhub.impl.tracking.TrackingEventType
import com.norravia.loyaltyhub.impl.tracking.TrackingParameters
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrackingHelper @Inject constructor(
    private val tracker: Tracker,
) {
    private var currentPageView: TrackingEventType.Page? = null
    /**
     * Entries persist across events until onCleared, and a null value is still sent under its key.
     */
    private val currentTrackingParameters: MutableMap<TrackingParameters, Any?> = mutableMapOf()

    private fun trackEvent(
        eventName: String, data: Map<String, Any?>, page: TrackingEventType.Page? = null
    ) {
        // An explicit page wins over the stored one; with neither, the event is sent without a
        // page name.
        val source = page ?: currentPageView

        source?.let {
            tracker.trackEvent(eventName, data, it.eventName)
        } ?: run {
            tracker.trackEvent(eventName, data)
        }
    }

    fun addTrackingParameter(key: TrackingParameters, value: String?) {
        currentTrackingParameters[key] = value
    }

    fun handleTrackingEvent(event: TrackingEvent) {
        var eventName = event.eventType.eventName
        if (event.format.isNotEmpty()) {
            eventName = eventName.format(*event.format.toTypedArray())
        }
        // plus lets event params replace stored entries with the same key; the keys are then
        // turned into their value strings.
        val updatedTrackingParams = currentTrackingParameters
            .plus(event.params)
            .mapKeys { it.key.value }

        when (event.eventType) {
            is TrackingEventType.Click -> trackEvent(eventName, updatedTrackingParams, event.page)
            is TrackingEventType.Page -> {
                // This is stored before reporting so that later clicks without a page are
                // attributed to this page.
                currentPageView = event.eventType
                tracker.trackPage(eventName, updatedTrackingParams)
            }

            // no tracking for other types
            else -> {}
        }
    }

    fun onCleared() {
        currentTrackingParameters.clear()
        currentPageView = null
    }
}
