/*
 * Reads RelatedAds from JSON with a custom kotlinx.serialization serializer. It accepts only a
 * JSON decoder, takes the whole input as one JSON array and passes that array to
 * CompatibilityMapper to build the result. Encoding is not supported.
 */
package com.norravia.cyrolia.domain.entities

import com.norravia.cyrolia.infrastructure.entities.RelatedAds
import com.norravia.cyrolia.infrastructure.repository.mappers.CompatibilityMapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray

class RelatedAdDeserializer : KSerializer<RelatedAds> {

    /**
     * The descriptor declares a single "items" array element under the name "Compatibility".
     * deserialize never reads this descriptor.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Compatibility") {
        element<JsonArray>("items")
    }

    override fun deserialize(decoder: Decoder): RelatedAds {
        // Any non-JSON format fails here with an IllegalStateException before anything is decoded.
        val jsonInput = decoder as? JsonDecoder ?: error("Can be deserialized only by JSON")
        // jsonArray throws IllegalArgumentException if the top-level element is an object or a
        // primitive rather than an array.
        val jsonElement = jsonInput.decodeJsonElement().jsonArray
        return CompatibilityMapper.fromJsonToCompatibilityData(jsonElement)
    }

    override fun serialize(encoder: Encoder, value: RelatedAds) {
        // Any attempt to encode RelatedAds ends here, so this type can only be read.
        throw UnsupportedOperationException()
    }
}
