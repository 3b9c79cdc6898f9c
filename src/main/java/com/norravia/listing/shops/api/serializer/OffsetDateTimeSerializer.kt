/*
 * Decodes timestamp strings into OffsetDateTime for kotlinx.serialization, first with a colon
 * offset such as +02:00 and then without one, such as +0200. Encoding is not supported: serialize
 * always throws.
 */
package com.norravia.listing.shops.api.serializer

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OffsetDateTimeSerializer : KSerializer<OffsetDateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OffsetDateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OffsetDateTime =
        parseIso8601toDate(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: OffsetDateTime) {
        throw UnsupportedOperationException()
    }

    /**
     * The first pattern is inside runCatching, so its failure falls through to the second; the
     * second is not wrapped, so a string matching neither throws from deserialize.
     */
    private fun parseIso8601toDate(dateString: String): OffsetDateTime {
        var date: OffsetDateTime? =
            runCatching {
                val formatter: DateTimeFormatter =
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
                formatter.parse(dateString, OffsetDateTime::from)
            }.getOrNull()

        if (date == null) {
            // NOTE: Fallback on parsing date with an offset without colon, e.g. "yyyy-MM-dd'T'HH:mm:ss+HHmm"
            date =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXX")
                    .parse(dateString, OffsetDateTime::from)
        }

        return date
    }
}
