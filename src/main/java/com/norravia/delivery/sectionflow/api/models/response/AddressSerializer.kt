/*
 * Decodes a JSON object into a map from input field type to field requirement. The decoder must be
 * a Json decoder and the top-level element must be an object. A shared helper walks that object,
 * and each value is decoded as a FieldRequirement.
 */
package com.norravia.delivery.sectionflow.api.models.response

import com.norravia.delivery.sectionflow.api.models.response.prefill.deserializeToInputFieldsWithValue
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

internal class AddressSerializer : KSerializer<Map<InputFieldType, FieldRequirement>> {
    /**
     * Borrows the descriptor of a plain map serializer, so the type reports a map shape even
     * though decoding is custom.
     */
    override val descriptor: SerialDescriptor =
        MapSerializer(InputFieldType.serializer(), FieldRequirement.serializer()).descriptor

    override fun serialize(encoder: Encoder, value: Map<InputFieldType, FieldRequirement>) {
        // not implemented
    }

    override fun deserialize(decoder: Decoder): Map<InputFieldType, FieldRequirement> {
        // Only Json decoders offer decodeJsonElement, so any other format fails here with
        // SerializationException.
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("This class can be decoded only by Json format")
        // A top-level array or primitive is rejected instead of giving an empty map.
        val jsonElement = jsonDecoder.decodeJsonElement() as? JsonObject
            ?: throw SerializationException("Expected JsonObject")
        val fields = mutableMapOf<InputFieldType, FieldRequirement>()
        // The helper gets the mutable map and a per-element decoder. The key argument is ignored,
        // and values are decoded with the default Json instance, not jsonDecoder's configuration.
        jsonElement.deserializeToInputFieldsWithValue(fields) { _, element ->
            Json.decodeFromJsonElement(FieldRequirement.serializer(), element)
        }
        // The map is returned as built, so it is empty if the helper added nothing.
        return fields
    }
}
