package com.norravia.delivery.sectionflow

/**
 * Contains metadata to send tracking events.
 * */
data class SectionScreenTrackingEvents(
    val previousPage: TrackingEventType? = null,
    val pageView: TrackingEventType,
    val submit: TrackingEventType,
)
