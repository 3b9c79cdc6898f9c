/*
 * Serializer that only encodes an OfferV3. It copies the offer's fields into an OfferV3.Data,
 * wraps that in an OfferV3Resource, and lets the resource's generated serializer write it. The
 * output therefore follows the resource's structure rather than OfferV3's own.
 */
package com.norravia.delivery.pl.impl.domain.models.v3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OfferV3Serializer : KSerializer<OfferV3> {

    /**
     * The descriptor comes from Data's generated serializer, not from OfferV3 itself.
     */
    override val descriptor: SerialDescriptor = OfferV3.Data.serializer().descriptor

    override fun deserialize(decoder: Decoder): OfferV3 {
        throw NotImplementedError()
    }

    override fun serialize(encoder: Encoder, value: OfferV3) {

        // Nine fields are copied by name. A new OfferV3 field reaches the output only if it is
        // added to both Data and this call.
        OfferV3.OfferV3Resource(
            OfferV3.Data(
                address = value.address,
                contact = value.contact,
                invoice = value.invoice,
                offerId = value.offerId,
                servicePointId = value.servicePointId,
                isReusable = value.isReusable,
                loyaltyProgram = value.loyaltyProgram,
                returnUrl = value.returnUrl,
                priceComponents = value.priceComponents
            )
        ).let { resource ->
            OfferV3.OfferV3Resource.serializer().serialize(encoder, resource)
        }
    }
}
