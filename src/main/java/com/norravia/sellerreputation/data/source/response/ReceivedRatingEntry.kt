package com.norravia.sellerreputation.data.source.response

import kotlinx.serialization.Serializable

/**
 * One rating the user received: the ad it was given for, the buyer, when and how many stars,
 * the tags picked. Only adImageURL has a default.
 */
@Serializable
data class ReceivedRatingEntry(
    val ratingUUID: String,
    val adTitle: String,
    val adImageURL: String? = null,
    val buyerName: String,
    val placedDate: Long,
    val stars: Int,
    val tags: List<RatingTag>,
    val deleted: Boolean,
)
