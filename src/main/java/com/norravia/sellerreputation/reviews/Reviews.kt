package com.norravia.sellerreputation.reviews

import kotlinx.serialization.Serializable

/**
 * One page of a user's received reviews (feedbacks), as getReviews pages them with offset and
 * limit.
 */
@Serializable
data class Reviews(
    val items: List<Review> = emptyList(),
    val total: Int = 0,
) {
    @Serializable
    data class Review(
        val id: String = "",
        val rating: String = "",
        val comment: String? = null,
        val createdAt: String? = null,
        val buyerId: String? = null,
        val adId: String? = null,
        val advertBought: Boolean? = null,
        val unread: Boolean = false,
    )
}
