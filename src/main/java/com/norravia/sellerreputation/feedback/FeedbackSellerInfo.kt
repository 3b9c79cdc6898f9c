/*
 * Pairs a seller id with an optional ad id, serialized through FeedbackSellerInfoSerializer.
 */
package com.norravia.sellerreputation.feedback

import kotlinx.serialization.Serializable

@Serializable(with = FeedbackSellerInfoSerializer::class)
data class FeedbackSellerInfo(
    val sellerId: String,
    val adId: String?
)
