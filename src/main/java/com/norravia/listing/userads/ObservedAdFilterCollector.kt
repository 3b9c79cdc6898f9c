/*
 * Forwards update events to the wrapped collector only when isObserved is true; events with it
 * false are discarded.
 */
package com.norravia.listing.userads

import com.norravia.listing.observed.ObservedAdUpdateEvent

import kotlinx.coroutines.flow.FlowCollector

internal class ObservedAdFilterCollector(
    private val collector: FlowCollector<ObservedAdUpdateEvent>
) : FlowCollector<ObservedAdUpdateEvent> {
    override suspend fun emit(value: ObservedAdUpdateEvent) {
        if (value.isObserved) {
            collector.emit(value)
        }
    }
}
