/*
 * Maps DeliveryMode to and from a single string, so kotlinx.serialization treats it as a primitive
 * field rather than an object.
 */
package com.norravia.common.data.openapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeliveryModeSerializer : KSerializer<DeliveryMode> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("mode", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DeliveryMode {
        val value = decoder.decodeString()
        val mode = DeliveryMode.withValue(value)
        // An unrecognized string becomes NOT_APPLICABLE_OR_UNDEFINED_VALUE instead of causing a
        // decoding failure.
        return mode ?: DeliveryMode.NOT_APPLICABLE_OR_UNDEFINED_VALUE
    }

    override fun serialize(encoder: Encoder, value: DeliveryMode) {
        val encodeValue = value.mode
        // A null mode is written as null rather than a string.
        encodeValue?.let { encoder.encodeString(it) } ?: encoder.encodeNull()
    }
}
