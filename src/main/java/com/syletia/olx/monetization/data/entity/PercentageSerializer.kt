/*
 * Reads a JSON integer and returns it as text made of character 0x2212, the digits and a percent
 * sign; writing it back is unsupported and throws.
 */
package com.syletia.olx.monetization.data.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PercentageSerializer : KSerializer<String> {
    override val descriptor = Int.serializer().descriptor
    override fun deserialize(decoder: Decoder): String {
        // For an input of 15, the result is that character followed by "15%".
        return (0x2212.toChar() + decoder.decodeInt().toString() + '%')
    }

    override fun serialize(encoder: Encoder, value: String) = throw UnsupportedOperationException()
}
