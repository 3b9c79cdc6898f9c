/*
 * Sends the upstream ad update events through ObservedAdFilterCollector when collected, so
 * downstream collectors see only events with isObserved true.
 */
package com.norravia.listing.userads

import com.norravia.listing.observed.ObservedAdUpdateEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObservedAdFilterFlow(
    private val flow: Flow<ObservedAdUpdateEvent>
) : Flow<ObservedAdUpdateEvent> {
    override suspend fun collect(collector: FlowCollector<ObservedAdUpdateEvent>) {
        flow.collect(ObservedAdFilterCollector(collector))
    }
}
