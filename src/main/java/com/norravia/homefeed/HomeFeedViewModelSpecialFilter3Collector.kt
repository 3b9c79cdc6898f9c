/*
 * Passes values on to the wrapped collector only when they are ObservedAdsException with limit
 * true, and drops the rest.
 */
package com.norravia.homefeed

import com.norravia.listing.observed.ObservedAdsException
import kotlinx.coroutines.flow.FlowCollector

public class HomeFeedViewModelSpecialFilter3Collector<T>(
    private val collector: FlowCollector<T>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be an ObservedAdsException at runtime; otherwise this cast throws.
        if ((value as ObservedAdsException).limit){
            collector.emit(value)
        }
    }
}
