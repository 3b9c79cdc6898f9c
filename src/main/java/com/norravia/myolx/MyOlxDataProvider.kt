package com.norravia.myolx

import com.norravia.common.models.myolx.Counters
import com.norravia.common.models.myolx.OrderCounters

/**
 * The My OLX figures other screens show (ads and messages counters, and the order counters of the
 * main screen's badge).
 */
interface MyOlxDataProvider {
    suspend fun getCounters(): Counters

    suspend fun getOrderCounters(): OrderCounters
}
