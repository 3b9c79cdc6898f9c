/*
 * Encodes a KycRetry in its nested resource form by wrapping the return URL in the internal
 * envelope classes and handing that to their generated serializer.
 */
package com.norravia.delivery.pl.impl.domain.models.v2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object KycRetrySerializer : KSerializer<KycRetry> {

    private const val RESOURCE_NAME = "kyc-retry"

    /**
     * Reusing the envelope's descriptor keeps the declared shape equal to what serialize writes.
     */
    override val descriptor: SerialDescriptor = KycRetry.KycRetryResource.serializer().descriptor

    override fun deserialize(decoder: Decoder): KycRetry {
        throw NotImplementedError()
    }

    override fun serialize(encoder: Encoder, value: KycRetry) {
        val resource = KycRetry.KycRetryResource(
            data = KycRetry.Data(
                type = RESOURCE_NAME,
                attributes = KycRetry.Attributes(
                    returnUrl = value.returnUrl
                )
            )
        )
        // The active format then writes the nested object with data, type and attributes.
        KycRetry.KycRetryResource.serializer().serialize(encoder, resource)
    }
}
