/*
 * Maps between AdViews and the AdViewsResponse wrapper, reusing that wrapper's serializer and
 * descriptor, so the count sits under "data" on the wire in both directions.
 */
package com.norravia.listing.mappers

import com.norravia.listing.AdViews
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * An ad's view count in the API's shape ({"data": 12}) to [AdViews] and back.
 */
class AdViewsSerializer : KSerializer<AdViews> {

    override val descriptor: SerialDescriptor = AdViewsResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): AdViews =
        AdViews(AdViewsResponse.serializer().deserialize(decoder).data)

    /**
     * Encoding wraps the view count back into the response, so a decoded value encodes to the same
     * shape.
     */
    override fun serialize(encoder: Encoder, value: AdViews) =
        AdViewsResponse.serializer().serialize(encoder, AdViewsResponse(value.views))
}
