/*
 * Provides one shared Tracker object that keeps no state. Its trackEvent method and both trackPage
 * overloads take a name, optional data and touch-point arguments, then return without storing or
 * forwarding them. Code that reports through those three methods therefore runs with no tracking
 * side effects.
 */
package com.norravia.delivery.sectionflow.tracking

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.TrackerEvent
import com.norravia.common.util.Tracker

object FakeTracker : Tracker {
    override fun event(name: String, dataBuilder: ((TrackerData) -> Unit)?) {
        TODO()
    }

    override fun pageview(
        name: String,
        afterTrackCallback: (() -> Unit)?,
        dataBuilder: ((TrackerData) -> Unit)?
    ) {
        TODO()
    }

    override fun registerListener(listener: (event: TrackerEvent) -> Unit) {
        TODO()
    }

    override fun unregisterListener(listener: (event: TrackerEvent) -> Unit) {
        TODO()
    }

    /**
     * Returns at once and reads none of its arguments, so any of them may be null.
     */
    override fun trackEvent(
        name: String,
        data: Map<String, Any?>?,
        touchPointPage: String?,
        touchPointButton: String?
    ) {
    }

    override fun trackPage(name: String, touchPointPage: String?, data: Map<String, Any?>?) {
    }

    override fun trackPage(name: String, data: Map<String, Any?>?) {
    }
}
