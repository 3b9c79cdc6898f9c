/*
 * Models a serialized pending-feedback response: optional metadata plus an optional list of
 * entries, each naming a seller, an advert and a feedback.
 */
package com.norravia.sellerreputation.feedback.pending

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PendingFeedbackInfoResponse(
    val meta: Meta? = null,
    val body: List<Content>? = null
) {

    @Serializable
    data class Meta(
        val brand: String? = null,
        val country: String? = null
    )

    /**
     * None of the three ids has a default, so decoding fails for any entry that lacks one of these
     * keys.
     */
    @Serializable
    data class Content(
        @SerialName("seller")
        val sellerId: Long,
        @SerialName("advert")
        val adId: Long,
        @SerialName("feedback")
        val feedbackId: String,
    )
}
