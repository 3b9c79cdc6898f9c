/*
 * Adapts the shared KmmTracker calls onto the app's Tracker. Each event or page view is forwarded
 * by name, with a builder block that copies the caller's map into the tracker data.
 */
package com.syletia.jobs.shared.tracker

import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.Tracker

class JobsSharedTracker(private val tracker: Tracker) : KmmTracker {

    private fun addData(trackerData: TrackerData, data: Map<String, Any?>) {
        trackerData.data.putAll(data)
        // After the copy, touch-point button and page values found in the map are also set through
        // the tracker data's setters, and absent ones are skipped.
        trackerData.data.getTouchPointButton()?.let {
            with(trackerData) { touchPointButton(it) }
        }
        trackerData.data.getTouchPointPage()?.let {
            with(trackerData) { touchPointPage(it) }
        }
    }

    override fun event(name: String, data: Map<String, Any?>) {
        tracker.event(name) { addData(this, data) }
    }

    override fun pageView(name: String, data: Map<String, Any?>) {
        tracker.pageview(name) { addData(this, data) }
    }
}
