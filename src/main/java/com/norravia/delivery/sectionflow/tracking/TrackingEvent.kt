/*
 * One tracking event: a kind, plus optional parameter values and format strings that are empty by
 * default.
 */
package com.norravia.delivery.sectionflow.tracking

data class TrackingEvent(
    val eventType: TrackingEventType,
    val params: Map<TrackingParameter, String> = emptyMap(),
    val format: List<String> = emptyList()
)
