/*
 * Passes values on to the wrapped collector only when they are ObservedAdUpdateEvent with
 * isObserved true, and drops the rest.
 */
package com.norravia.homefeed

import com.norravia.listing.observed.ObservedAdUpdateEvent
import kotlinx.coroutines.flow.FlowCollector

public class HomeFeedViewModelSpecialFilter1Collector<T>(
    private val collector: FlowCollector<T>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be an ObservedAdUpdateEvent at runtime; any other type makes this cast
        // throw.
        if ((value as ObservedAdUpdateEvent).isObserved){
            collector.emit(value)
        }
    }
}
