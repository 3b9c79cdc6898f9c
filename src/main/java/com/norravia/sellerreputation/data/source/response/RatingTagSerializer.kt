/*
 * Converts RatingTagType to and from lowercase strings, matching input case-insensitively and
 * allowing null.
 */
package com.norravia.sellerreputation.data.source.response

import java.util.Locale

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object RatingTagSerializer : KSerializer<RatingTagType?> {
    /**
     * Described as a nullable string, which matches the nullable type property and the null that
     * serialize writes.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor.nullable

    // Unknown or unreadable values are mapped to null instead of failing.
    override fun deserialize(decoder: Decoder): RatingTagType? = runCatching {
        // Uppercasing with Locale.ROOT before valueOf lets any casing of a constant name match,
        // whatever the device locale.
        decoder.decodeString().uppercase(Locale.ROOT).let { RatingTagType.valueOf(it) }
    }.getOrNull()

    override fun serialize(encoder: Encoder, value: RatingTagType?) {
        if (value != null) {
            // Writes the lowercase constant name, which deserialize reads back through its
            // uppercasing.
            encoder.encodeString(value.name.lowercase(Locale.ROOT))
        } else {
            encoder.encodeNull()
        }
    }
}
