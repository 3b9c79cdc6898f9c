package com.norravia.sellerreputation.domain.repository

import com.norravia.sellerreputation.domain.model.RatingCounters

/**
 * The user's rating counters; null while the new rating system is off.
 */
interface RatingCountersRepository {
    suspend fun getCounters(): RatingCounters?
}
