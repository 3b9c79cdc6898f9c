/*
 * Forwards a search update event to the wrapped collector only when its observed flag is true;
 * other events are dropped, not buffered.
 */
package com.norravia.listing.userads

import com.norravia.listing.observed.ObservedSearchUpdateEvent

import kotlinx.coroutines.flow.FlowCollector

internal class ObservedSearchFilterCollector(
    private val collector: FlowCollector<ObservedSearchUpdateEvent>
) : FlowCollector<ObservedSearchUpdateEvent> {
    override suspend fun emit(value: ObservedSearchUpdateEvent) {
        if (value.observed) {
            collector.emit(value)
        }
    }
}
