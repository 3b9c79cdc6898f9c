package com.norravia.sellerreputation.data.source.response

import kotlinx.serialization.Serializable

/**
 * One placed rating with its ad and the people involved; the deletion reason comes only with a
 * deleted rating.
 */
@Serializable
data class PlacedRatingDetailsResponse(
    val sellerName: String,
    val adTitle: String,
    val adImageURL: String? = null,
    val buyerName: String,
    val interactionDate: Long,
    val placedDate: Long,
    val stars: Int,
    val tags: List<RatingTag>,
    val deletionReason: String? = null,
    val deleted: Boolean,
)
