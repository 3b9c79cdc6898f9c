/*
 * Wraps a flow of ObservedAdsException so that collecting it runs every source value through a
 * collector that forwards only exceptions whose limit flag is true.
 */
package com.norravia.homefeed

import com.norravia.listing.observed.ObservedAdsException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class HomeFeedViewModelSpecialFilter3(
    private val source: Flow<ObservedAdsException>
): Flow<ObservedAdsException> {
    override suspend fun collect(collector: FlowCollector<ObservedAdsException>) {
        source.collect(HomeFeedViewModelSpecialFilter3Collector(collector))
    }
}
