/*
 * Maps ParameterType to and from a plain JSON string.
 */
package com.norravia.common.parameter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ParameterTypeSerializer : KSerializer<ParameterType> {
    private val serializer = String.serializer()
    /**
     * Uppercases the read string before valueOf, so "input" and "Input" both resolve to INPUT.
     */
    override fun deserialize(decoder: Decoder): ParameterType {
        // Unknown or malformed types fall back to INPUT
        return try {
            ParameterType.valueOf(serializer.deserialize(decoder).uppercase())
        } catch (ignore: Throwable) {
            ParameterType.INPUT
        }
    }

    /**
     * Reusing the String descriptor makes the field a primitive string.
     */
    override val descriptor: SerialDescriptor = serializer.descriptor

    override fun serialize(encoder: Encoder, value: ParameterType) {
        // Writes the lowercase enum name, e.g. INPUT becomes "input", which deserialize reads back
        // as INPUT.
        serializer.serialize(encoder, value.name.lowercase())
    }
}
