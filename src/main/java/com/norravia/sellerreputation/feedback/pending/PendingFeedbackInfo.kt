/*
 * Holds a list of seller, ad and feedback id triples.
 */
package com.norravia.sellerreputation.feedback.pending

import kotlinx.serialization.Serializable

/**
 * Encoded by this custom serializer, not a generated one.
 */
@Serializable(with = PendingFeedbackInfoSerializer::class)
internal data class PendingFeedbackInfo(val items:List<Item>){

    data class Item(val sellerId: String, val adId: String, val feedbackId: String)
}
