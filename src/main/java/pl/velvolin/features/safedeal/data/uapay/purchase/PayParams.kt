/*
 * Models the payment request as kotlinx serializable data: ids, optional payment type and subtype,
 * and nested Device details. Device's time goes through KInstantSerializer, so one generated
 * serializer covers the whole tree.
 */
package pl.velvolin.features.safedeal.data.uapay.purchase

import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The last three properties default to null, so callers may build a request without them.
 */
@Serializable
data class PayParams(
    val id: Int,
    val externalId: String,
    val sessionId: String,
    val clientId: String,
    val paymentType: String? = null,
    val paymentSubtype: String? = null,
    val device: Device? = null
) {

    /**
     * ip and userAgent accept null but have no default, so each must be passed explicitly.
     */
    @Serializable
    data class Device(
        val language: String,
        val ip: String?,
        val screenHeight: Int,
        val screenWidth: Int,
        val windowHeight: Int,
        val windowWidth: Int,
        val userAgent: String?,
        @Serializable(with = KInstantSerializer::class)
        val time: Instant,
        val timezoneOffset: Long,
        val acceptHeader: String,
        val colorDepth: Int,
        val javaEnabled: Boolean,
        val javaScriptEnabled: Boolean
    )

    /**
     * Writes an Instant as its ISO-8601 UTC text and reads it back with Instant.parse, which
     * throws on text in any other form.
     */
    object KInstantSerializer : KSerializer<Instant> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: Instant) {
            encoder.encodeString(value.toString())
        }

        override fun deserialize(decoder: Decoder): Instant {
            return Instant.parse(decoder.decodeString())
        }
    }
}
