/*
 * Exposes a flow of section events for collectors to observe.
 */
package com.norravia.delivery.sectionflow

import kotlinx.coroutines.flow.Flow

/**
 * Implementers expose their section events as one flow that callers collect.
 */
interface HasEvents {
    val eventsFlow: Flow<SectionEvents>
}
