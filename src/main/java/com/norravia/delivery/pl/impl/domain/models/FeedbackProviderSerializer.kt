/*
 * Converts FeedbackProvider enum constants to lowercase strings and back, so the serialized value
 * is a single lowercase string while the constants keep their uppercase names.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FeedbackProviderSerializer : KSerializer<FeedbackProvider> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("provider", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): FeedbackProvider {
        // Input is uppercased before lookup, so any letter case matches, but a string naming no
        // constant makes valueOf throw IllegalArgumentException.
        return FeedbackProvider.valueOf(decoder.decodeString().uppercase())
    }

    override fun serialize(encoder: Encoder, value: FeedbackProvider) {
        encoder.encodeString(value.name.lowercase())
    }
}
