/*
 * Wraps a flow of ObservedAdUpdateEvent so that collecting it feeds every source value through a
 * collector that lets through only events whose isObserved is true.
 */
package com.norravia.homefeed

import com.norravia.listing.observed.ObservedAdUpdateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class HomeFeedViewModelSpecialFilter1(
    private val source: Flow<ObservedAdUpdateEvent>
): Flow<ObservedAdUpdateEvent> {
    override suspend fun collect(collector: FlowCollector<ObservedAdUpdateEvent>) {
        source.collect(HomeFeedViewModelSpecialFilter1Collector(collector))
    }
}
