/*
 * Converts a payment service provider to and from one plain string for kotlinx.serialization. The
 * descriptor declares a primitive string kind, so the value is written as a bare string rather
 * than as an object.
 */
package com.norravia.delivery.optin.kyc.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PaymentServiceProviderSerializer : KSerializer<PaymentServiceProvider> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("PaymentServiceProvider", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): PaymentServiceProvider {
        val provider = decoder.decodeString()
        // Matching is case-insensitive, so "payu" and "PayU" both give PayU; any other string
        // throws, and this stops the decode.
        return when (provider.uppercase()) {
            "PAYU" -> PaymentServiceProvider.PayU()
            else -> throw IllegalArgumentException("Unhandled $provider payment service provider")
        }
    }

    /**
     * Writes the uppercase form, which deserialize above maps back to PayU.
     */
    override fun serialize(encoder: Encoder, value: PaymentServiceProvider) = when (value) {
        is PaymentServiceProvider.PayU -> encoder.encodeString("PAYU")
    }
}
