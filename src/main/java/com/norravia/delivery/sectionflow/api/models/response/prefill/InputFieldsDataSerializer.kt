/*
 * Turns a JSON object of prefill values into InputFieldsData. Deserializing requires the Json
 * format, flattens nested objects through deserializeToInputFieldsWithValue, and decodes each
 * matched leaf as a String. Serializing writes nothing.
 */
package com.norravia.delivery.sectionflow.api.models.response.prefill

import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationError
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
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Custom serializer for [InputFieldsData]
 *
 */
internal class InputFieldsDataSerializer : KSerializer<InputFieldsData> {

    override val descriptor: SerialDescriptor = MapSerializer(
        InputFieldType.serializer(),
        ValidationError.serializer()
    ).descriptor

    // Serialization is intentionally a no-op
    override fun serialize(
        encoder: Encoder,
        value: InputFieldsData
    ) {

    }

    override fun deserialize(decoder: Decoder): InputFieldsData {
        // The cast comes first, so a decoder for any format other than Json fails before any input
        // is read.
        val jsonDecoder =
            decoder as? JsonDecoder
                ?: throw SerializationException("This class can be decoded only by Json format")
        val jsonElement = jsonDecoder.decodeJsonElement()

        // A top-level array or primitive is rejected here, so even an empty body must be an
        // object; {} yields an empty map.
        val jsonMap = (jsonElement as? JsonObject)
            ?: throw SerializationException("Expected JsonObject")
        val result = mutableMapOf<InputFieldType, String>()
        // For example, {"contact":{"x":"a"}} gives one entry only if "x" maps to an input field
        // type, and a matched leaf holding an array fails String decoding.
        jsonMap.deserializeToInputFieldsWithValue(result) { _, jsonElement ->
            Json.decodeFromJsonElement<String>(jsonElement)
        }
        return InputFieldsData(result)
    }

}
