/*
 * Converts StatusReason to and from a plain string. It writes the lowercase constant name and
 * reads any casing back by uppercasing the text before the enum lookup.
 */
package com.norravia.delivery.pl.impl.domain.models

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object StatusReasonSerializer : KSerializer<StatusReason> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("StatusReason", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): StatusReason {
        // Locale.ROOT keeps the case mapping independent of the device locale, so "order_rejected"
        // becomes ORDER_REJECTED. Text matching no constant makes valueOf throw
        // IllegalArgumentException.
        val string = decoder.decodeString().uppercase(Locale.ROOT)
        return StatusReason.valueOf(string)
    }

    override fun serialize(encoder: Encoder, value: StatusReason) {
        val string = value.name.lowercase(Locale.ROOT)
        encoder.encodeString(string)
    }
}
