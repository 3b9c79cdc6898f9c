/*
 * Subclasses supply their enum's entries and the fallback constant; decoding searches those
 * entries linearly by exact, case-sensitive name.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.enums.EnumEntries

/**
 * Serializes an enum by its name; unknown names decode to [defaultValue].
 */
internal abstract class EnumDefaultValueSerializer<T : Enum<T>>(
    private val entries: EnumEntries<out T>,
    private val defaultValue: T,
) : KSerializer<T> {

    /**
     * The serial name is the enum's qualified class name and the kind is STRING, matching the
     * plain name string written.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(defaultValue::class.qualifiedName!!, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): T {
        val value = decoder.decodeString()
        // Example: "PASSPORT" finds PASSPORT, while "passport" or an unknown name yields
        // defaultValue, which then re-encodes under the fallback's own name.
        return entries.find { it.name == value } ?: defaultValue
    }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(value.name)
    }
}
