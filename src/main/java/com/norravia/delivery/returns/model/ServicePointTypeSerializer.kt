/*
 * Converts ServicePointType to and from one plain string value.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Encodes the enum as its lowercase name and decodes case-insensitively.
object ServicePointTypeSerializer : KSerializer<ServicePointType> {
    /**
     * Reusing the String descriptor makes formats treat the value as a string primitive.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    /**
     * For example, "drop_off_point" decodes to DROP_OFF_POINT; an unmatched name makes valueOf
     * throw IllegalArgumentException and fails the decode.
     */
    override fun deserialize(decoder: Decoder) =
        ServicePointType.valueOf(decoder.decodeString().uppercase())

    /**
     * For example, PICK_UP_POINT is written as "pick_up_point".
     */
    override fun serialize(encoder: Encoder, value: ServicePointType) {
        encoder.encodeString(value.name.lowercase())
    }
}
