/*
 * Decodes the nested listing response into a flat ExistingListing. The opt-in and opt-out flags
 * come from its data object, and the parcel options, products and weight come from
 * data.packageDetails. serialize writes nothing, so this serializer only reads.
 */
package com.norravia.delivery.optin.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExistingListingSerializer : KSerializer<ExistingListing> {

    /**
     * Reuses the response wrapper's descriptor so the decoder expects the nested wire shape rather
     * than ExistingListing's own fields.
     */
    override val descriptor: SerialDescriptor = ExistingListing.ExistingListingResponse.serializer().descriptor

    override fun serialize(encoder: Encoder, value: ExistingListing) {
        // Encoding is a no-op; this serializer only decodes
    }

    override fun deserialize(decoder: Decoder): ExistingListing {
        return ExistingListing.ExistingListingResponse.serializer().deserialize(decoder).let {
            ExistingListing(
                userOptedIn = it.data.userOptedIn,
                approvedParcelOptions = it.data.packageDetails.approvedParcelOptions,
                approvedProducts = it.data.packageDetails.approvedProducts,
                weight = it.data.packageDetails.weight,
                canOptOut = it.data.canOptOut,
            )
        }
    }
}
