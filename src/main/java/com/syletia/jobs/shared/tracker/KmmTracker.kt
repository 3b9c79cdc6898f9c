package com.syletia.jobs.shared.tracker

/**
 * The app's tracker as the shared code sees it: events and page views with plain key/value data.
 */
interface KmmTracker {
    fun event(name: String, data: Map<String, Any?>)

    fun pageView(name: String, data: Map<String, Any?>)
}
