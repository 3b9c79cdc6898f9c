/*
 * Encodes ConstraintsType as its lowercase name and decodes by uppercasing the text before
 * matching enum names, so "string" and "STRING" both give STRING. Reusing the String descriptor
 * makes formats treat the value as a plain string.
 */
package com.norravia.common.parameter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConstraintTypeSerializer : KSerializer<ConstraintsType> {

    private val serializer = String.serializer()

    override val descriptor: SerialDescriptor = serializer.descriptor

    override fun serialize(encoder: Encoder, value: ConstraintsType) {
        serializer.serialize(encoder, value.name.lowercase())
    }

    override fun deserialize(decoder: Decoder): ConstraintsType {
        // runCatching also wraps the decoder read, so any failure there, not just an unknown name,
        // gives STRING.
        val result = kotlin.runCatching {
            ConstraintsType.valueOf(serializer.deserialize(decoder).uppercase())
        }
        return result.getOrElse {
            //Unknown constraints types fall back to STRING instead of failing
            ConstraintsType.STRING
        }
    }
}
