/*
 * Decodes a pending-feedback response with its generated serializer and maps its body into a
 * PendingFeedbackInfo, or null when the body is absent; encoding is unsupported.
 */
package com.norravia.sellerreputation.feedback.pending

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PendingFeedbackInfoSerializer : KSerializer<PendingFeedbackInfo?> {
    /**
     * Reusing the response descriptor makes the expected wire shape match the response class
     * exactly.
     */
    override val descriptor: SerialDescriptor = PendingFeedbackInfoResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): PendingFeedbackInfo? {
        val pendingFeedbackInfoResponse = PendingFeedbackInfoResponse.serializer().deserialize(decoder)
        val content = pendingFeedbackInfoResponse.body
        // A missing body yields null, while an empty body yields a PendingFeedbackInfo with no
        // items; seller and ad ids become strings via toString.
        return content?.map { item ->
            PendingFeedbackInfo.Item(
                sellerId = item.sellerId.toString(),
                adId = item.adId.toString(),
                feedbackId = item.feedbackId
            )
        }?.let { PendingFeedbackInfo(it) }
    }

    override fun serialize(encoder: Encoder, value: PendingFeedbackInfo?): Nothing {
        throw UnsupportedOperationException()
    }
}
