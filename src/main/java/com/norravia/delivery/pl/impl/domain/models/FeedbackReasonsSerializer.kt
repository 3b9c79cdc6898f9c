/*
 * Decodes FeedbackReasons from a wrapped resource by unwrapping data.attributes. Encoding is
 * one-way, because serialize writes nothing.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FeedbackReasonsSerializer : KSerializer<FeedbackReasons> {
    /**
     * Reports the wrapper's descriptor, which matches the nested shape that deserialize actually
     * reads.
     */
    override val descriptor: SerialDescriptor
        get() = FeedbackReasons.FeedbackReasonsResource.serializer().descriptor

    override fun serialize(encoder: Encoder, value: FeedbackReasons) {
        // Writes nothing
    }

    override fun deserialize(decoder: Decoder): FeedbackReasons {
        val resource = FeedbackReasons.FeedbackReasonsResource.serializer().deserialize(decoder)
        return FeedbackReasons(resource.data.attributes)
    }
}
