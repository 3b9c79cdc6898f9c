package com.norravia.sellerreputation.feedback

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads the seller of a feedback from the service's response, whose body holds numeric seller and
 * advert ids (the advert may be absent), as PendingFeedbackInfoSerializer reads pending feedbacks.
 */
internal object FeedbackSellerInfoSerializer : KSerializer<FeedbackSellerInfo> {

    @Serializable
    internal data class FeedbackSellerInfoResponse(val body: Content) {
        @Serializable
        data class Content(
            @SerialName("seller")
            val sellerId: Long,
            @SerialName("advert")
            val adId: Long? = null,
        )
    }

    override val descriptor: SerialDescriptor = FeedbackSellerInfoResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): FeedbackSellerInfo {
        val content = FeedbackSellerInfoResponse.serializer().deserialize(decoder).body
        return FeedbackSellerInfo(sellerId = content.sellerId.toString(), adId = content.adId?.toString())
    }

    // Read-only serializer: encoding is not supported.
    override fun serialize(encoder: Encoder, value: FeedbackSellerInfo): Nothing {
        throw UnsupportedOperationException()
    }
}
