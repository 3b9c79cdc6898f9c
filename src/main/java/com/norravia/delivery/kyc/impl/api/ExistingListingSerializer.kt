/*
 * Decodes the listing opt-in response in its wrapped wire form and unwraps it into an
 * ExistingListing that keeps only the user's opt-in flag.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ExistingListingSerializer: KSerializer<ExistingListing> {

    /**
     * Reuses the wrapper's descriptor, so the decoder expects the nested response shape, not a
     * flat one.
     */
    override val descriptor: SerialDescriptor = ExistingListing.ExistingListingResponse.serializer().descriptor

    override fun serialize(encoder: Encoder, value: ExistingListing) {}

    override fun deserialize(decoder: Decoder): ExistingListing =
        ExistingListing.ExistingListingResponse.serializer().deserialize(decoder).let { response ->
            ExistingListing(response.data.userOptedIn)
        }
}
