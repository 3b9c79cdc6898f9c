/*
 * Decodes the nested data/attributes payload with the wrapper class's generated serializer, then
 * flattens it into OfferEligibility; the id is read but dropped.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OfferEligibilitySerializer : KSerializer<OfferEligibility> {

    /**
     * Reusing the wrapper's descriptor makes the format expect the nested shape rather than the
     * flat fields.
     */
    override val descriptor: SerialDescriptor =
        OfferEligibility.EligibilityResource.serializer().descriptor

    // Only decoding is supported; nothing is written.
    override fun serialize(encoder: Encoder, value: OfferEligibility) {}

    override fun deserialize(decoder: Decoder): OfferEligibility {
        val apiResponse = OfferEligibility.EligibilityResource.serializer().deserialize(decoder)
        return OfferEligibility(
            isEligible = apiResponse.data.attributes.isEligible,
            reason = apiResponse.data.attributes.reason
        )
    }
}
