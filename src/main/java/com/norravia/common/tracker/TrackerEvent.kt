package com.norravia.common.tracker

/**
 * One tracked event as handed to the tracker's listeners.
 */
data class TrackerEvent(
    val actionName: String,
    val type: TrackerEventType,
    val data: Map<String, Any?>,
)
