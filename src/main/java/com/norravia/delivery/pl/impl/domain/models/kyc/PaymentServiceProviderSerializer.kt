/*
 * Maps PaymentServiceProvider to and from a bare string, matching input case-insensitively and
 * writing a fixed constant.
 */
package com.norravia.delivery.pl.impl.domain.models.kyc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PaymentServiceProviderSerializer : KSerializer<PaymentServiceProvider> {

    /**
     * A primitive string descriptor, so the value is written as a plain string, not an enum.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("PaymentServiceProvider", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): PaymentServiceProvider {
        // Uppercasing lets "payu" or "PayU" decode to PAYU; any other text throws
        // IllegalArgumentException.
        val value = decoder.decodeString().uppercase()
        return when (value) {
            PAYU -> PaymentServiceProvider.PAYU
            else -> throw IllegalArgumentException("Unhandled $value payment service provider")
        }
    }

    override fun serialize(encoder: Encoder, value: PaymentServiceProvider) {
        when (value) {
            // A new enum constant needs a branch here and in deserialize.
            PaymentServiceProvider.PAYU -> encoder.encodeString(PAYU)
        }
    }

    private const val PAYU = "PAYU"
}
