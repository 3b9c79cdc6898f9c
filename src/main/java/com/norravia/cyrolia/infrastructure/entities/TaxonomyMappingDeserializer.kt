package com.norravia.cyrolia.infrastructure.entities

import com.norravia.cyrolia.infrastructure.repository.mappers.TaxonomyMapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

/** Reads a flat object of old key -> new key with TaxonomyMapper; JSON only, read only. */
class TaxonomyMappingDeserializer : KSerializer<TaxonomyMapping> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("TaxonomyMapping")

    override fun deserialize(decoder: Decoder): TaxonomyMapping {
        val jsonInput = decoder as? JsonDecoder ?: error("Can be deserialized only by JSON")
        return TaxonomyMapping(TaxonomyMapper.fromJsonToTaxonomyMapper(jsonInput.decodeJsonElement().jsonObject))
    }

    override fun serialize(encoder: Encoder, value: TaxonomyMapping) {
        throw UnsupportedOperationException()
    }
}
