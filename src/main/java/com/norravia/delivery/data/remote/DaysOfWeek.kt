/*
 * Gives each weekday a fixed number, Monday 1 to Sunday 7, and an Int from DayNameResources; the
 * companion object, registered as the enum's serializer, turns a day into and from a lower-case
 * JSON string.
 */
package com.norravia.delivery.data.remote

import com.norravia.delivery.DayNameResources
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = DaysOfWeek.Companion::class)
enum class DaysOfWeek(
    private val index: Int,
    private val dayNameRes: Int,
) {
    MONDAY(1, DayNameResources.monday),
    TUESDAY(2, DayNameResources.tuesday),
    WEDNESDAY(3, DayNameResources.wednesday),
    THURSDAY(4, DayNameResources.thursday),
    FRIDAY(5, DayNameResources.friday),
    SATURDAY(6, DayNameResources.saturday),
    SUNDAY(7, DayNameResources.sunday);

    fun getIndex(): Int {
        return index
    }

    fun getDayNameRes(): Int {
        return dayNameRes
    }

    // Serialized as the lower-case constant name.
    companion object : KSerializer<DaysOfWeek> {
        /**
         * A primitive STRING descriptor makes the day a bare JSON string, not an object.
         */
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("DaysOfWeek", PrimitiveKind.STRING)

        override fun serialize(
            encoder: Encoder,
            value: DaysOfWeek,
        ) {
            encoder.encodeString(value.name.lowercase())
        }

        /**
         * Upper-casing before valueOf makes the match case-insensitive, so "Friday" or "friday"
         * both give FRIDAY; any other text makes valueOf throw IllegalArgumentException.
         */
        override fun deserialize(decoder: Decoder): DaysOfWeek {
            val value = decoder.decodeString().uppercase()
            return valueOf(value)
        }
    }
}
