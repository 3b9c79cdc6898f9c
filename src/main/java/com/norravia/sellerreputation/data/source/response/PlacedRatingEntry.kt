/*
 * Serializable placed-rating record; a missing adImageURL decodes to null, and every other field
 * is required.
 */
package com.norravia.sellerreputation.data.source.response

import kotlinx.serialization.Serializable

@Serializable
data class PlacedRatingEntry(
    val ratingUUID: String,
    val adTitle: String,
    val adImageURL: String? = null,
    val sellerName: String,
    val deleted: Boolean,
)
