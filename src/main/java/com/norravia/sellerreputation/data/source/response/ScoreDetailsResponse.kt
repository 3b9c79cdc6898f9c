/*
 * Serializable score payload pairing a numeric value with its details, rating breakdown and
 * per-tag statistics.
 */
package com.norravia.sellerreputation.data.source.response

import kotlinx.serialization.Serializable

@Serializable
internal data class ScoreDetailsResponse(
    val value: Float,
    val details: ScoreDetails,
    val ratings: RatingsDetails,
    val tags: List<TagStatistics>
)
