/*
 * Copies the three rating totals from the counters response into the domain counters one to one:
 * received, pending and placed.
 */
package com.norravia.sellerreputation.data.repository.mapper

import com.norravia.sellerreputation.data.source.response.RatingCountersResponse
import com.norravia.sellerreputation.domain.model.RatingCounters
import javax.inject.Inject

internal class RatingCountersMapper @Inject constructor() {
    fun map(response: RatingCountersResponse): RatingCounters = RatingCounters(
        received = response.receivedRatings,
        pending = response.pendingRatings,
        placed = response.placedRatings,
    )
}
