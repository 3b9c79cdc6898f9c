package com.norravia.delivery.returns.tracking

/**
 * The returns flow's pages, sent as the touch point page of a page view.
 */
enum class TrackingPage(val value: String) {
    OVERVIEW("returns_overview"),
    DETAILS("returns_details"),
    CONFIRMATION("returns_confirmation"),
}
