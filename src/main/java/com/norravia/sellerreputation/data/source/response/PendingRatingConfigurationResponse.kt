/*
 * Decoded payload for one pending seller rating, with ad, seller, interaction time and selectable
 * tags.
 */
package com.norravia.sellerreputation.data.source.response

import kotlinx.serialization.Serializable

/**
 * Keys with null defaults may be missing; all others must be present to decode.
 */
@Serializable
internal data class PendingRatingConfigurationResponse(
    val adTitle: String,
    val adImageURL: String? = null,
    val sellerName: String,
    val interactionDate: Long,
    val possibleTags: List<RatingTag>,
    val nextRatingUUID: String? = null,
    val adID: String
)
