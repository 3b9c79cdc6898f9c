package com.norravia.delivery.confirmation.ordercounters

import com.norravia.common.models.myolx.OrderCounters
import retrofit2.http.GET

/**
 * The seller's order counters (pending and expiring orders, whether identity checks are needed),
 * read for My OLX; [OrderCountersSerializer] flattens the response envelope.
 */
interface OrderCountersService {
    @GET("orders/counters")
    suspend fun getPendingOrdersCount(): OrderCounters
}
