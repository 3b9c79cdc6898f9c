/*
 * Decodes a string into an enum constant by its SerialName, or its constant name if it has none,
 * and returns the given default for any unmatched string instead of failing. Two maps built at
 * construction serve decoding and encoding. With caseInsensitive, stored names and incoming
 * strings are both uppercased before matching.
 */
package com.norravia.common.network

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for unknown enum values.
 * Parse for unknown enum value(not found in build app version) to default.
 * Values are written as their @SerialName value, or the enum name if it has none.
 */
@OptIn(ExperimentalSerializationApi::class)
abstract class EnumDefaultValueSerializer<T : Enum<T>>(
    values: Array<T>,
    private val defaultValue: T,
    private val caseInsensitive: Boolean = true
) : KSerializer<T> {
    /**
     * values must not be empty, because first() throws on an empty array.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(values.first()::class.qualifiedName!!, PrimitiveKind.STRING)

    private val lookup: Map<T, String> = values.associateWith { getSerialName(it) }
    private val revLookup: Map<String, T> = values.associateBy { getSerialName(it) }

    private fun getSerialName(e: T): String {
        val serialNameV = serialNameAnnotation(e)?.value ?: e.name
        return if (caseInsensitive) serialNameV.uppercase() else serialNameV
    }

    private fun serialNameAnnotation(e: T): SerialName? {
        // Reads the annotation by reflection from the constant's public static field.
        return e.javaClass.getField(e.name).getAnnotation(
            SerialName::class.java
        )
    }

    override fun deserialize(decoder: Decoder): T {
        val decodeString = decoder.decodeString().run { if (caseInsensitive) uppercase() else this }
        return revLookup[decodeString] ?: defaultValue
    }

    override fun serialize(encoder: Encoder, value: T) {
        // With caseInsensitive, encoding writes the uppercased name, so SerialName "active" is
        // written as "ACTIVE".
        encoder.encodeString(lookup.getValue(value))
    }
}
