/*
 * Decodes an invoice spec from a JSON object by hand. It reads the required state and type, then
 * sorts four invoice input fields into requirement levels and prefilled string values. A field
 * whose JSON value decodes as a FieldRequirement keeps that level, while any other string becomes
 * a prefilled value. Encoding writes nothing, so only Json decoding is supported.
 */
package com.norravia.delivery.sectionflow.api.models.response

import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.prefill.deserializeToInputFieldsWithValue
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

class InvoiceSpecSerializer : KSerializer<InvoiceDataDTO.InvoiceSpec> {

    /**
     * The descriptor describes a map from InputFieldType to FieldRequirement, but deserialize
     * ignores it and walks the JSON tree directly.
     */
    override val descriptor: SerialDescriptor = MapSerializer(
        InputFieldType.serializer(),
        FieldRequirement.serializer()
    ).descriptor

    override fun serialize(encoder: Encoder, value: InvoiceDataDTO.InvoiceSpec) {
        // Encoding is not supported; nothing is written.
    }

    override fun deserialize(decoder: Decoder): InvoiceDataDTO.InvoiceSpec {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("This class can be decoded only by Json format")
        val jsonObject: JsonObject =
            jsonDecoder.decodeJsonElement() as? JsonObject ?: throw SerializationException("Expected JsonObject")

        // A missing "state" or "type" key throws SerializationException, so both are mandatory in
        // every payload.
        val state: State = Json.decodeFromJsonElement(
            deserializer = State.serializer(),
            element = jsonObject["state"] ?: throw SerializationException("Expected state")
        )

        val type: String = Json.decodeFromJsonElement(
            deserializer = String.serializer(),
            element = jsonObject["type"] ?: throw SerializationException("Expected type")
        )

        // Each field holds either a requirement or a manually supplied string value.
        val allInputFields: Map<InputFieldType, Any?> =
            setOf(
                InputFieldType.FIRSTNAME,
                InputFieldType.LASTNAME,
                InputFieldType.COMPANY,
                InputFieldType.TAX_ID
            ).associateWith { key ->
                jsonObject[key.value]?.let { element ->
                    runCatching {
                        // A string that names a FieldRequirement decodes as that requirement; any
                        // other string falls through to the String decode. An absent key leaves
                        // the entry with a null value.
                        Json.decodeFromJsonElement(FieldRequirement.serializer(), element)
                    }.getOrNull() ?: Json.decodeFromJsonElement(String.serializer(), element)
                }
            }

        // Null and FieldRequirement entries are dropped here, leaving only fields whose JSON value
        // was a free string.
        val manualInputFields: Map<InputFieldType, Any?> = allInputFields.filter { entry ->
            entry.value is String
        }

        val suppliedInputFields = mutableMapOf<InputFieldType, FieldRequirement>()
        jsonObject
            .deserializeToInputFieldsWithValue(suppliedInputFields) { key, element ->
                if (manualInputFields.containsKey(key).not()) {
                    return@deserializeToInputFieldsWithValue Json.decodeFromJsonElement(
                        deserializer = FieldRequirement.serializer(),
                        element = element
                    )
                } else {
                    // A manual field's value is a String, so this cast yields null and the lambda
                    // returns REQUIRED. For example, a plain company name under the COMPANY key
                    // goes to prefilledFields and is reported as REQUIRED.
                    return@deserializeToInputFieldsWithValue manualInputFields[key] as? FieldRequirement
                        ?: FieldRequirement.REQUIRED
                }
            }

        // Every prefilled value passed the "is String" filter above, so the cast holds.
        return InvoiceDataDTO.InvoiceSpec(
            state = state,
            type = type,
            fields = suppliedInputFields,
            prefilledFields = manualInputFields.mapValues { entry -> entry.value as String }
        )
    }
}
