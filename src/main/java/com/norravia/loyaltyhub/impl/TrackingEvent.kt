/*
 * Describes one analytics event: its type, extra parameters, the strings for placeholders in its
 * name, and an optional page for click attribution.
 */
package com.norravia.loyaltyhub.impl

import com.norravia.loyaltyhub.impl.tracking.TrackingEventType
import com.norravia.loyaltyhub.impl.tracking.TrackingParameters

data class TrackingEvent(
    val eventType: TrackingEventType,
    val params: Map<TrackingParameters, Any> = emptyMap(),
    val format: List<String> = emptyList(),
    val page: TrackingEventType.Page? = null,
)
