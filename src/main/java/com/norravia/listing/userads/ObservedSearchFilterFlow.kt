/*
 * Runs the upstream search update events through ObservedSearchFilterCollector on each collect, so
 * downstream sees only events whose observed flag is true.
 */
package com.norravia.listing.userads

import com.norravia.listing.observed.ObservedSearchUpdateEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObservedSearchFilterFlow(
    private val flow: Flow<ObservedSearchUpdateEvent>
) : Flow<ObservedSearchUpdateEvent> {
    override suspend fun collect(collector: FlowCollector<ObservedSearchUpdateEvent>) {
        flow.collect(ObservedSearchFilterCollector(collector))
    }
}
