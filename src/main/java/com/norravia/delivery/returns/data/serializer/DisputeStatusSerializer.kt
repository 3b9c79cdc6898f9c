/*
 * Converts DisputeStatus to and from a plain string holding the constant's exact name, and falls
 * back to UNKNOWN for any string that matches no constant.
 */
package com.norravia.delivery.returns.data.serializer

import com.norravia.delivery.returns.data.model.DisputeStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DisputeStatusSerializer : KSerializer<DisputeStatus> {

    /**
     * Declared as a primitive string, so formats write the value as a bare string rather than as a
     * structure.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DisputeStatus", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DisputeStatus {
        val name = decoder.decodeString()
        // The match is exact and case-sensitive, so a lowercase variant of a constant's name also
        // yields UNKNOWN.
        return DisputeStatus.entries.find { it.name == name } ?: DisputeStatus.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: DisputeStatus) {
        encoder.encodeString(value.name)
    }
}
