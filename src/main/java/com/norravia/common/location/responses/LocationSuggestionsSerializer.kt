package com.norravia.common.location.responses

import com.norravia.common.location.LocationSuggestions
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object LocationSuggestionsSerializer : KSerializer<LocationSuggestions> {

    /**
     * The descriptor is borrowed from LocationSuggestionResponse because that is the shape
     * actually read from the decoder.
     */
    override val descriptor: SerialDescriptor =
        LocationSuggestionResponse.serializer().descriptor

    // Only deserialization is supported; encoding writes nothing.
    override fun serialize(encoder: Encoder, value: LocationSuggestions) {}


    /**
     * Decodes the raw response shape, then converts it with toLocationSuggestion, so callers
     * receive LocationSuggestions rather than the wire model.
     */
    override fun deserialize(decoder: Decoder): LocationSuggestions =
        LocationSuggestions(
            data = LocationSuggestionResponse.serializer().deserialize(decoder)
                .toLocationSuggestion()
        )
}
