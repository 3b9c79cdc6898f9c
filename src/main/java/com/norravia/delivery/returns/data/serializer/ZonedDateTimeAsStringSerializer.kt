/*
 * Maps nullable ZonedDateTime values to and from ISO date-time strings. On read, explicit nulls
 * and unparseable strings both become null, and on write, null is written explicitly.
 */
package com.norravia.delivery.returns.data.serializer

import java.time.DateTimeException
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ZonedDateTimeAsStringSerializer : KSerializer<ZonedDateTime?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ZonedDateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ZonedDateTime? {
        // Checks for an explicit null first and consumes it, so decodeString is only reached when
        // a value is present.
        if (!decoder.decodeNotNullMark()) return decoder.decodeNull()
        val stringValue = decoder.decodeString();
        return try {
            // A string with no offset or zone still matches ISO_DATE_TIME but cannot form a
            // ZonedDateTime, so it throws and ends up as null.
            ZonedDateTime.parse(stringValue, DateTimeFormatter.ISO_DATE_TIME)

        } catch (ex: DateTimeException) {
            null
        }
    }

    override fun serialize(encoder: Encoder, value: ZonedDateTime?) {
        // Null is written as an explicit null value for that field.
        if (value == null) return encoder.encodeNull()
        // toString writes the offset, plus a bracketed zone ID for region zones, which
        // ISO_DATE_TIME reads back.
        encoder.encodeString(value.toString())
    }


}
