/*
 * Maps DaysOfWeek to and from the lowercase form of its enum name, so MONDAY is written as
 * "monday".
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DaysOfWeekSerializer : KSerializer<DaysOfWeek> {
    /**
     * Declared as a primitive string, so formats expect a bare string value.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DaysOfWeek", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DaysOfWeek {
        // Uppercasing first lets any casing, such as "Friday", decode; an unknown name makes
        // valueOf throw IllegalArgumentException.
        return DaysOfWeek.valueOf(decoder.decodeString().uppercase())
    }

    override fun serialize(encoder: Encoder, value: DaysOfWeek) {
        encoder.encodeString(value.name.lowercase())
    }
}
