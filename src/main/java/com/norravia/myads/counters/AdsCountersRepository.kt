package com.norravia.myads.counters

/**
 * The user's ad counters by state; a failed lookup is a failed Result, never thrown.
 */
interface AdsCountersRepository {
    suspend fun getAdsCounters(): Result<AdsCounters>
}
