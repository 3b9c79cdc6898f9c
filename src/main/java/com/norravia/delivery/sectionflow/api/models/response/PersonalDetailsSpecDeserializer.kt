/*
 * Decodes a personal-details JSON object into FulfillmentDataItem.PersonalDetails and works only
 * with a JsonDecoder. The state and dialingCode values are required and throw
 * SerializationException when absent. cityPicker may be null, and userTradingType falls back to
 * PRIVATE. The object's non-empty keys go to deserializeToInputFieldsWithValue to build field
 * requirements. Those requirements are then trimmed by trading type, or replaced by a default set
 * when the result is empty.
 */
package com.norravia.delivery.sectionflow.api.models.response

import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.prefill.deserializeToInputFieldsWithValue
import com.norravia.delivery.sectionflow.domain.UserTradingType
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

internal class PersonalDetailsSpecDeserializer : KSerializer<FulfillmentDataItem.PersonalDetails> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("FulfillmentDataItem.PersonalDetails") {
        element("state", String.serializer().descriptor)
        element("cityPicker", String.serializer().descriptor)
        element("dialingCode", String.serializer().descriptor)
        element("fields", LinkedHashMapSerializer(InputFieldType.serializer(), FieldRequirement.serializer()).descriptor)
    }

    override fun serialize(encoder: Encoder, value: FulfillmentDataItem.PersonalDetails) = Unit

    override fun deserialize(decoder: Decoder): FulfillmentDataItem.PersonalDetails {
        // The cast fails for any non-JSON format, so this serializer only works with kotlinx Json.
        val input = decoder as? JsonDecoder ?: throw SerializationException()
        val element = input.decodeJsonElement() as? JsonObject ?: throw SerializationException("Expected JsonObject")

        // Each value is decoded with the default Json instance rather than the caller's
        // configuration, so the outer decoder's settings do not apply to these nested values.
        val state = element["state"]?.let {
            Json.decodeFromJsonElement(State.serializer(), it)
        } ?: throw SerializationException("Expected state")

        // An absent key leaves cityPicker null instead of failing.
        val cityPicker = element["cityPicker"]?.let {
            Json.decodeFromJsonElement(Boolean.serializer(), it)
        }

        // A missing key yields null and an undecodable value throws, and both cases end as
        // PRIVATE.
        val userTradingType = runCatching {
            element["userTradingType"]?.let {
                Json.decodeFromJsonElement(UserTradingType.serializer(), it)
            }
        }.getOrElse {
            UserTradingType.PRIVATE
        } ?: UserTradingType.PRIVATE

        val dialingCode = element["dialingCode"]?.let {
            Json.decodeFromJsonElement(String.serializer(), it)
        } ?: throw SerializationException("Expected dialingCode")

        // Only entries with empty keys are dropped, so top-level keys such as state and
        // dialingCode stay in the object handed on.
        val hints = JsonObject(
            element
                .filterKeys { !it.isNullOrEmpty() }
        )

        val fieldStatesWithValues = mutableMapOf<InputFieldType, FieldRequirement>()
        // Each value is decoded as a FieldRequirement through elementMap, and the results go into
        // the mutable map.
        hints.deserializeToInputFieldsWithValue(
            fieldStatesWithValues,
            elementMap = { _, value ->
                Json.decodeFromJsonElement(FieldRequirement.serializer(), value)
            }
        )

        // An empty map means no usable field hints, so every mandatory field becomes REQUIRED. The
        // company filter runs only on non-empty maps.
        val fieldStates = fieldStatesWithValues
            .takeIf { it.isNotEmpty() }
            ?.filterOutCompanyName(userTradingType)
            ?: previewFields()

        return FulfillmentDataItem.PersonalDetails(
            state = state,
            cityPicker = cityPicker,
            fields = fieldStates,
            dialingCode = dialingCode
        )
    }

    // Fallback when no field hints are present: every mandatory field is required.
    private fun previewFields(): Map<InputFieldType, FieldRequirement> =
        InputFieldType
            .mandatoryFields()
            .map { it to FieldRequirement.REQUIRED }
            .toMap()

    /**
     * BUSINESS keeps every entry, and any other trading type drops only COMPANY. For example, a
     * PRIVATE map holding COMPANY and one other field keeps just the other field.
     */
    fun Map<InputFieldType, FieldRequirement>.filterOutCompanyName(
        userTradingType: UserTradingType
    ): Map<InputFieldType, FieldRequirement> {
        return this.filter { (key, _) ->
            if (userTradingType == UserTradingType.BUSINESS) {
                true
            } else {
                key != InputFieldType.COMPANY
            }
        }
    }
}
