/*
 * Passes values on to the wrapped collector only when they are ObservedSearchUpdateEvent with
 * observed true, and drops the rest.
 */
package com.norravia.homefeed

import com.norravia.listing.observed.ObservedSearchUpdateEvent
import kotlinx.coroutines.flow.FlowCollector

public class HomeFeedViewModelSpecialFilter2Collector<T>(
    private val collector: FlowCollector<T>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be an ObservedSearchUpdateEvent at runtime; any other type makes this
        // cast throw.
        if ((value as ObservedSearchUpdateEvent).observed){
            collector.emit(value)
        }
    }
}
