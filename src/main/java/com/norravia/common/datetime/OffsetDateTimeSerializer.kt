/*
 * Maps an OffsetDateTime to and from one JSON string in ISO offset form.
 */
package com.norravia.common.datetime

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * ISO-8601 date-time with its offset ("2024-01-31T10:15:30+01:00"), read and written as a string.
 */
object OffsetDateTimeSerializer : KSerializer<OffsetDateTime> {

    /**
     * It is declared as a string primitive, so encoders treat the value as plain text.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.norravia.common.datetime.OffsetDateTime", PrimitiveKind.STRING)

    /**
     * Parsing needs an offset: text without one, such as 2024-01-31T10:15:30, throws
     * DateTimeParseException.
     */
    override fun deserialize(decoder: Decoder): OffsetDateTime =
        OffsetDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    override fun serialize(encoder: Encoder, value: OffsetDateTime) {
        // A zero offset is written as Z, and fractional seconds appear only when they are nonzero.
        encoder.encodeString(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value))
    }
}
