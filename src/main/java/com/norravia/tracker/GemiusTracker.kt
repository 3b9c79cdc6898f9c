package com.norravia.tracker

import com.norravia.common.tracker.TrackerEvent

/**
 * Audience measurement: set up once with the app version and country, then fed tracker events.
 */
interface GemiusTracker {
    fun initialize(
        packageVersion: String,
        developmentMode: Boolean,
        countryCode: String,
        categoryCodeProvider: (code: String) -> String?
    )

    fun track(trackerEvent: TrackerEvent)

    fun onUserLogout()
}
