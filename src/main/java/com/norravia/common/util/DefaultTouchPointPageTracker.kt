/*
 * Wraps another Tracker so that events carry a fixed default touch point page when the caller
 * gives none. Page tracking, pageviews and listener calls pass straight through unchanged. For
 * event(), the default is added after the caller's builder has run. The trackEvent overloads put
 * the default in place of a null touchPointPage.
 */
package com.norravia.common.util

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.TrackerEvent

class DefaultTouchPointPageTracker(
	private val wrapped: Tracker,
	private val defaultTouchPointPage: String
) : Tracker {
	override fun event(name: String, dataBuilder: (suspend TrackerData.() -> Unit)?) {
		wrapped.event(name) {
			// The caller's builder runs first, so the check below sees any page it set and does
			// not overwrite it.
			dataBuilder?.invoke(this)
			val trackerData = this
			// Only an absent or null touch_point_page entry gets the default; any value the
			// builder set is kept.
			if (this.data["touch_point_page"] == null) {
				touchPointPage(defaultTouchPointPage)
			}
		}
	}

	override fun trackEvent(
		name: String,
		data: Map<String, Any?>?,
		touchPointPage: String?,
		touchPointButton: String?
	) {
		wrapped.trackEvent(name, data, touchPointPage ?: defaultTouchPointPage, touchPointButton)
	}

	override fun trackPage(
		name: String,
		touchPointPage: String?,
		data: Map<String, Any?>?
	) {
		// trackPage passes a null touchPointPage through as is; only events get the default.
		wrapped.trackPage(name, touchPointPage, data)
	}

	override fun trackPage(name: String, touchPointPage: String?, vararg data: Pair<String, Any?>) {
		wrapped.trackPage(name, touchPointPage, *data)
	}

	override fun trackPage(name: String, data: Map<String, Any?>?) {
		wrapped.trackPage(name, data)
	}

	override fun trackEvent(
		name: String,
		vararg data: Pair<String, Any?>,
		touchPointPage: String?,
		touchPointButton: String?
	) {
		wrapped.trackEvent(
			name,
			*data,
			touchPointPage = touchPointPage ?: defaultTouchPointPage,
			touchPointButton = touchPointButton
		)
	}

	override fun trackPage(name: String, vararg data: Pair<String, Any?>) {
		wrapped.trackPage(name, *data)
	}

	override fun pageview(
		name: String,
		afterTrackCallback: (() -> Unit)?,
		dataBuilder: (suspend TrackerData.() -> Unit)?
	) {
		wrapped.pageview(name, afterTrackCallback, dataBuilder)
	}

	override fun registerListener(listener: (TrackerEvent) -> Unit) {
		wrapped.registerListener(listener)
	}

	override fun unregisterListener(listener: (TrackerEvent) -> Unit) {
		wrapped.unregisterListener(listener)
	}

}
