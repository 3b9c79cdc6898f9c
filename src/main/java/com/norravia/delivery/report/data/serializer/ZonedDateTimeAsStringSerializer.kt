/*
 * Converts nullable ZonedDateTime values to and from a string primitive for kotlinx.serialization.
 * Decoding parses with ISO_DATE_TIME and turns any DateTimeException into null, so a malformed
 * date yields a missing value instead of an error. Encoding writes either null or the value's
 * toString().
 */
package com.norravia.delivery.report.data.serializer

import java.time.DateTimeException
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ZonedDateTimeAsStringSerializer : KSerializer<ZonedDateTime?> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ZonedDateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ZonedDateTime? {
        // Checks the null mark first, so a JSON null becomes null without decodeString ever being
        // called on it.
        if (!decoder.decodeNotNullMark()) return decoder.decodeNull()
        return try {
            ZonedDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_DATE_TIME)
        } catch (e: DateTimeException) {
            // Unparseable dates are treated as missing
            null
        }
    }

    /**
     * A null value writes null; output is ZonedDateTime.toString(), which ISO_DATE_TIME parses
     * back.
     */
    override fun serialize(encoder: Encoder, value: ZonedDateTime?) {
        if (value == null) {
            encoder.encodeNull()
            return
        }
        encoder.encodeString(value.toString())
    }
}
