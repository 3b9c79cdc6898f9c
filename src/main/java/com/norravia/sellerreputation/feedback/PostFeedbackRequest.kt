package com.norravia.sellerreputation.feedback

import kotlinx.serialization.Serializable

/**
 * The body of collectFeedback: the buyer's rating of the seller for one ad.
 */
@Serializable
data class PostFeedbackRequest(
    val sellerId: String,
    val adId: String,
    val rating: String,
    val comment: String? = null,
)
