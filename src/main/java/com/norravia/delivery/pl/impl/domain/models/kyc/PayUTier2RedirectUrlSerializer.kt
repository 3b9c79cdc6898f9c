/*
 * Decodes a nested data.redirectUrl payload into a flat PayUTier2RedirectUrl by delegating to the
 * generated Resource serializer, while encoding always throws.
 */
package com.norravia.delivery.pl.impl.domain.models.kyc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class PayUTier2RedirectUrlSerializer : KSerializer<PayUTier2RedirectUrl> {

    /**
     * Reuses Resource's descriptor so formats expect the nested shape rather than the flat class.
     */
    override val descriptor: SerialDescriptor = PayUTier2RedirectUrl.Resource.serializer().descriptor

    override fun deserialize(decoder: Decoder): PayUTier2RedirectUrl {
        // Fails if data or redirectUrl is absent, since both are required fields of the generated
        // classes.
        val redirectUrl = PayUTier2RedirectUrl.Resource.serializer()
            .deserialize(decoder)
            .data
            .redirectUrl

        return PayUTier2RedirectUrl(redirectUrl)
    }

    // Only decoding is supported.
    override fun serialize(encoder: Encoder, value: PayUTier2RedirectUrl) = throw NotImplementedError()
}
