/*
 * Serves My OLX counter data by reading two injected caches, one for general counters and one for
 * order counters, told apart by qualifier annotations. Each getter suspends on its cache's getData
 * and returns what it gets. The general counters arrive wrapped in a response object and are
 * unwrapped first.
 */
package com.norravia.myolx.impl

import com.norravia.common.models.myolx.Counters
import com.norravia.common.models.myolx.CountersResponse
import com.norravia.common.models.myolx.OrderCounters
import com.norravia.myolx.MyOlxDataProvider
import com.norravia.myolx.impl.data.cache.ServiceCache
import com.norravia.myolx.impl.data.di.CountersCache
import com.norravia.myolx.impl.data.di.OrderCountersCache
import javax.inject.Inject

internal class MyOlxModuleDataProvider @Inject constructor(
    @CountersCache private val countersCache: ServiceCache<CountersResponse>,
    @OrderCountersCache private val orderCountersCache: ServiceCache<OrderCounters>,
) : MyOlxDataProvider {
    override suspend fun getCounters(): Counters {
        // Only the data part of the cached response is returned to callers.
        return countersCache.getData().data
    }

    override suspend fun getOrderCounters(): OrderCounters {
        return orderCountersCache.getData()
    }
}
