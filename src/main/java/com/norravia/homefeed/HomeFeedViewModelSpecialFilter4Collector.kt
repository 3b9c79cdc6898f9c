/*
 * Passes values on to the wrapped collector only when they are ObservedSearchException with limit
 * true, and drops the rest.
 */
package com.norravia.homefeed

import com.norravia.listing.observed.search.ObservedSearchException
import kotlinx.coroutines.flow.FlowCollector

public class HomeFeedViewModelSpecialFilter4Collector<T>(
    private val collector: FlowCollector<T>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be an ObservedSearchException at runtime; any other type makes this cast
        // throw.
        if ((value as ObservedSearchException).limit){
            collector.emit(value)
        }
    }
}
