/*
 * Converts OffsetDateTime to and from ISO-8601 text with an offset for kotlinx.serialization. The
 * same formatter is used both ways, so a round trip keeps the local date-time and its offset
 * rather than normalising to UTC.
 */
package com.norravia.delivery.optin.kyc.serialization.datetime

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = OffsetDateTime::class)
object OffsetDateTimeSerializer : KSerializer<OffsetDateTime> {
    /**
     * A primitive STRING descriptor makes formats write the value as a plain string, not as a
     * structure.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OffsetDateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OffsetDateTime {
        // Text without an offset, lacking both "Z" and a "+hh:mm" part, makes parse throw
        // DateTimeParseException.
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(decoder.decodeString(), OffsetDateTime::from)
    }

    override fun serialize(
        encoder: Encoder,
        value: OffsetDateTime,
    ) {
        encoder.encodeString(
            value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        )
    }
}
