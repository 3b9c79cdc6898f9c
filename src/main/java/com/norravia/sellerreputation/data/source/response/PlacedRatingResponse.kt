/*
 * Serializable wrapper pairing a totalCount with a list of PlacedRatingEntry records.
 */
package com.norravia.sellerreputation.data.source.response

import kotlinx.serialization.Serializable

@Serializable
data class PlacedRatingResponse(
    val totalCount: Int,
    val entries: List<PlacedRatingEntry>,
)
