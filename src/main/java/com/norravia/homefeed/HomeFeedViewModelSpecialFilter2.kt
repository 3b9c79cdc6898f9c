/*
 * Wraps a flow of ObservedSearchUpdateEvent so that collecting it sends every source value through
 * a collector that forwards only events whose observed flag is true.
 */
package com.norravia.homefeed

import com.norravia.listing.observed.ObservedSearchUpdateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class HomeFeedViewModelSpecialFilter2(
    private val source: Flow<ObservedSearchUpdateEvent>
): Flow<ObservedSearchUpdateEvent> {
    override suspend fun collect(collector: FlowCollector<ObservedSearchUpdateEvent>) {
        source.collect(HomeFeedViewModelSpecialFilter2Collector(collector))
    }
}
