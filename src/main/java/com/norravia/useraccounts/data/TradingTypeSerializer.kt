/*
 * Converts TradingType to and from a nullable string, writing the lowercase enum name and reading
 * the value back after uppercasing it.
 */
package com.norravia.useraccounts.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object TradingTypeSerializer : KSerializer<TradingType?> {

    /**
     * The descriptor is a nullable string, so a null value can be written through the encodeNull
     * branch below.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor.nullable

    // Unknown values decode to null instead of failing
    override fun deserialize(decoder: Decoder): TradingType? = runCatching {
        // Uppercasing before valueOf lets the lowercase form written by serialize match uppercase
        // constant names.
        TradingType.valueOf(decoder.decodeString().uppercase())
    }.getOrNull()

    override fun serialize(encoder: Encoder, value: TradingType?) {
        if (value != null) {
            encoder.encodeString(value.name.lowercase())
        } else {
            encoder.encodeNull()
        }
    }
}
