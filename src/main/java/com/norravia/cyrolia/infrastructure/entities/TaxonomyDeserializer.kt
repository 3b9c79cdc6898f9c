package com.norravia.cyrolia.infrastructure.entities

import com.norravia.cyrolia.infrastructure.repository.mappers.TaxonomyMapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

/** Reads the taxonomy object (key -> label and children) with TaxonomyMapper; JSON only, read only. */
class TaxonomyDeserializer : KSerializer<Taxonomy> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Taxonomy")

    override fun deserialize(decoder: Decoder): Taxonomy {
        val jsonInput = decoder as? JsonDecoder ?: error("Can be deserialized only by JSON")
        return TaxonomyMapper.fromJsonToTaxonomyData(jsonInput.decodeJsonElement().jsonObject)
    }

    override fun serialize(encoder: Encoder, value: Taxonomy) {
        throw UnsupportedOperationException()
    }
}
