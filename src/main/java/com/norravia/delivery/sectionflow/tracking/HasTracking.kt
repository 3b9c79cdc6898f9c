/*
 * Marks a type that offers a stream of tracking events for collectors to observe.
 */
package com.norravia.delivery.sectionflow.tracking

import kotlinx.coroutines.flow.Flow

interface HasTracking {
    val trackingEventsFlow: Flow<TrackingEvent>
}
