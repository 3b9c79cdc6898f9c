/*
 * Exposes a flow of tracking events for collectors to observe.
 */
package com.norravia.delivery.sectionflow

import kotlinx.coroutines.flow.Flow

/**
 * Implementers expose their tracking events as one flow that callers collect.
 */
interface HasTracking {
    val trackingEventsFlow: Flow<TrackingEvent>
}
