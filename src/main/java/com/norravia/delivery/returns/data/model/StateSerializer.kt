/*
 * Converts State to and from a plain string: serialize writes the lowercase constant name, and
 * deserialize uppercases the input and looks it up by name.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StateSerializer : KSerializer<State> {
    /**
     * Reuses the String descriptor, so formats treat the value as a primitive string.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): State {
        val str = decoder.decodeString()
        // Matching ignores case, e.g. "Not_Needed" becomes NOT_NEEDED; an unknown name makes
        // valueOf throw IllegalArgumentException.
        return State.valueOf(str.uppercase())
    }

    override fun serialize(encoder: Encoder, value: State) {
        val lowerCaseName = value.name.lowercase()
        encoder.encodeString(lowerCaseName)
    }
}
