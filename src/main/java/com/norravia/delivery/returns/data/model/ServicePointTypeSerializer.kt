/*
 * Converts ServicePointType to and from a plain string value for kotlinx.serialization.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Encodes the enum as its lower-case name and decodes it case-insensitively.
object ServicePointTypeSerializer : KSerializer<ServicePointType> {
    /**
     * Reusing the String descriptor makes the enum appear as a primitive string.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): ServicePointType {
        // Uppercasing lets "drop_off_point" match DROP_OFF_POINT; valueOf throws
        // IllegalArgumentException for unknown names.
        val value = decoder.decodeString().uppercase()
        return ServicePointType.valueOf(value)
    }

    override fun serialize(encoder: Encoder, value: ServicePointType) {
        // For example, PICK_UP_POINT is written as "pick_up_point".
        encoder.encodeString(value.name.lowercase())
    }
}
