/*
 * Decodes a JSON object of per-field validation errors into InputFieldsErrors. Each field's first
 * reported error becomes an InputFieldValidation error, with a string resource chosen by field
 * type. deserialize reads the raw JSON tree and hands the per-field work to
 * deserializeToInputFieldsWithValue along with a mutable map, then wraps that map. The private
 * pair mapper translates ValidationError into Error, and serialize writes nothing.
 */
package com.norravia.delivery.sectionflow.api.models.response.validationerror

import com.norravia.delivery.sectionflow.IllegibleArgumentException
import com.norravia.delivery.sectionflow.api.models.response.prefill.deserializeToInputFieldsWithValue
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldValidation
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldValidation.Error
import com.norravia.ui.R
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

internal class InputFieldsErrorsSerializer : KSerializer<InputFieldsErrors> {
    /**
     * The descriptor is borrowed from a map of InputFieldType keys to ValidationError values,
     * matching an object keyed by field.
     */
    override val descriptor: SerialDescriptor =
        MapSerializer(InputFieldType.serializer(), ValidationError.serializer()).descriptor

    /**
     * Only a JsonDecoder can supply the raw element tree this method walks, so any other format
     * fails with SerializationException before anything is read.
     */
    override fun deserialize(decoder: Decoder): InputFieldsErrors {
        val jsonElement =
            (decoder as? JsonDecoder)?.decodeJsonElement()
                ?: throw SerializationException("This class can be decoded only by Json format")
        val inputFieldsErrorsObject =
            jsonElement as? JsonObject
                ?: throw SerializationException("Expected JsonObject")

        // Passed as finalMap to the helper; whatever it holds afterwards becomes the result.
        val inputFieldsErrors = mutableMapOf<InputFieldType, InputFieldValidation>()
        // Each field's value must be a JSON array. An empty array, or a first entry that fails to
        // decode as ValidationError, throws IllegibleArgumentException, and any non-array value
        // throws IllegalStateException through error.
        inputFieldsErrorsObject.deserializeToInputFieldsWithValue(
            finalMap = inputFieldsErrors,
        ) { inputFieldType, element ->
            when (element) {
                is JsonArray -> {
                    // Only the first reported error of a field is used
                    element
                        .runCatching { Json.decodeFromJsonElement<ValidationError>(get(0)) }
                        .getOrNull()
                        ?.let { inputFieldType to it }
                        ?.toInputFieldValidationError()
                        ?: throw IllegibleArgumentException()
                }
                else -> error("Unsupported")
            }
        }

        return InputFieldsErrors(inputFieldsErrors)
    }

    override fun serialize(encoder: Encoder, value: InputFieldsErrors) {
        // Only decoding is supported; nothing is written.
    }

    private fun Pair<InputFieldType, ValidationError>.toInputFieldValidationError() =
        when (val validationError = second) {
            is ValidationError.Invalid -> {
                Error.Invalid(
                    resId = first.validationMapper.invalidTextId,
                )
            }
            ValidationError.Required -> Error.Required
            // Only POSTAL_CODE gets a specific message; other fields fall back to
            // Error.Unsupported's default arguments.
            ValidationError.Unsupported -> when(first) {
                InputFieldType.POSTAL_CODE -> Error.Unsupported(resId = R.string.dlv_checkout_postal_code_unsupported)
                else -> Error.Unsupported()
            }
            is ValidationError.Length -> {
                // A present maxLength wins even when minLength is also set. For example,
                // {"type":"length","minLength":3} gives TooShort with minLength 3, and a length
                // entry with neither bound gives TooShort with 0.
                if (validationError.maxLength != null) {
                    Error.TooLong(
                        resId = first.validationMapper.tooLong(),
                        maxLength = validationError.maxLength,
                    )
                } else {
                    Error.TooShort(
                        resId = first.validationMapper.tooShort(),
                        minLength = validationError.minLength ?: 0,
                    )
                }
            }
        }
}
