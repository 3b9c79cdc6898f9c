/*
 * Holds three rating counts decoded by kotlinx.serialization: received, placed and pending.
 */
package com.norravia.sellerreputation.data.source.response

import kotlinx.serialization.Serializable

@Serializable
data class RatingCountersResponse(
    val receivedRatings: Int,
    val placedRatings: Int,
    val pendingRatings: Int,
)
