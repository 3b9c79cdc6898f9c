/*
 * Decodes a nested existing-listing response into the flat ExistingListing model, so callers never
 * handle the response wrapper types.
 */
package com.norravia.delivery.optin

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ExistingListingSerializer : KSerializer<ExistingListing> {
    /**
     * The descriptor must describe the response type, because deserialize reads that type from the
     * decoder.
     */
    override val descriptor: SerialDescriptor = ExistingListing.ExistingListingResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): ExistingListing {
        val existingListingResponse = ExistingListing.ExistingListingResponse.serializer().deserialize(
            decoder
        )
        // Fields come from data and its packageDetails; the arguments are positional, so their
        // order must follow ExistingListing's constructor.
        return ExistingListing(
            existingListingResponse.data.userOptedIn,
            existingListingResponse.data.packageDetails.approvedParcelOptions,
            existingListingResponse.data.packageDetails.approvedProducts,
            existingListingResponse.data.packageDetails.weight,
            existingListingResponse.data.canOptOut
        )
    }

    // Writes nothing; this type is only decoded.
    override fun serialize(encoder: Encoder, value: ExistingListing) {}
}
