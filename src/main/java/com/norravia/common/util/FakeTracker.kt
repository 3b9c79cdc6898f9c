/*
 * Tracker whose only working method is event(), which records each event name with its built data
 * so callers can inspect them later; every other method does nothing.
 */
package com.norravia.common.util

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.TrackerEvent
import kotlinx.coroutines.runBlocking

class FakeTracker(private val trackerDataProvider: (() -> TrackerData)? = null) : Tracker {
	/**
	 * Appended in call order; trackedEvents is a read-only view of this list, so it also shows
	 * later additions.
	 */
	private val _trackedEvents = mutableListOf<Pair<String, Map<String, Any>>>()
	val trackedEvents: List<Pair<String, Map<String, Any>>> = _trackedEvents

	override fun trackEvent(
		name: String,
		data: Map<String, Any?>?,
		touchPointPage: String?,
		touchPointButton: String?
	) {
	}

	override fun trackPage(
		name: String,
		touchPointPage: String?,
		data: Map<String, Any?>?
	) {
	}

	override fun trackPage(name: String, data: Map<String, Any?>?) {
	}

	override fun pageview(
		name: String,
		afterTrackCallback: (() -> Unit)?,
		dataBuilder: (suspend TrackerData.() -> Unit)?
	) {
	}

	override fun registerListener(listener: (TrackerEvent) -> Unit) {
	}

	override fun unregisterListener(listener: (TrackerEvent) -> Unit) {
	}

	override fun event(name: String, dataBuilder: (suspend TrackerData.() -> Unit)?) {
		// Without a provider the builder never runs, and the event is recorded with an empty map.
		val trackerData = trackerDataProvider?.invoke()
		trackerData?.let {
			// runBlocking lets the suspend builder run from this non-suspending method and finish
			// before the data is recorded.
			runBlocking { dataBuilder?.invoke(it) }
		}
		_trackedEvents.add(Pair(name, trackerData?.data ?: mapOf()))
	}

	fun getPropertiesFromLastEventNamed(wantedEventName: String): Map<String, Any> {
		// Throws NoSuchElementException if no event has that name; if several do, the most recent
		// one is used.
		return trackedEvents.last { (eventName, _) -> eventName == wantedEventName }.second
	}

	fun getTrackedEventNames(): List<String> = trackedEvents.map { it.first }
}
