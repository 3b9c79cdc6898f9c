/*
 * Decodes a JSON object of per-field validation errors into PersonalDetailsErrors. The public
 * deserialize checks that the decoder is JSON and the element is an object. The private overload
 * re-keys the entries by field type through mapKeyToDetailsFieldType and decodes the first element
 * of each array value as a DataValidationError. toInputFieldValidationError then turns that into
 * an InputFieldValidation.Error, taking text ids from the field's validationMapper.
 */
package com.norravia.delivery.sectionflow.api.models.response.validationerror

import com.norravia.delivery.sectionflow.api.base.DataValidationError
import com.norravia.delivery.sectionflow.input.sections.personaldetails.DetailsFieldType
import com.norravia.delivery.sectionflow.input.sections.personaldetails.InputFieldValidation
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

class PersonalDetailsErrorsSerializer : KSerializer<PersonalDetailsErrors> {

    override val descriptor: SerialDescriptor =
        MapSerializer(DetailsFieldType.serializer(), DataValidationError.serializer()).descriptor

    override fun serialize(encoder: Encoder, value: PersonalDetailsErrors) {
        // PersonalDetailsErrors is only decoded, so nothing is written here
    }

    override fun deserialize(decoder: Decoder): PersonalDetailsErrors {
        // The raw element tree is needed to inspect each value's shape, so any non-JSON decoder is
        // rejected.
        val jsonDecoder = decoder as? JsonDecoder
                ?: throw SerializationException("This class can be decoded only by Json format")
        val jsonElement = jsonDecoder.decodeJsonElement()
        val jsonObject = jsonElement as? JsonObject
                ?: throw SerializationException("Expected JsonObject")

        return PersonalDetailsErrors(deserialize(jsonObject))
    }

    private fun deserialize(obj: JsonObject): Map<DetailsFieldType, InputFieldValidation.Error> {
        return obj.toMap().mapKeyToDetailsFieldType()
            .mapValues { (key, value) ->
                when (value) {
                    is JsonArray -> {
                        // Only the first error in each array is decoded, with the default Json
                        // instance, so later entries are dropped; a non-array value fails with
                        // IllegalStateException.
                        val validationError: DataValidationError = Json.decodeFromJsonElement(DataValidationError.serializer(), value[0])
                        toInputFieldValidationError(key to validationError)
                    }
                    else -> error("Unsupported")
                }
            }
    }

    private fun toInputFieldValidationError(pair: Pair<DetailsFieldType, DataValidationError>): InputFieldValidation.Error {
        // Required and Unsupported map to fixed errors; Invalid takes the field's invalid text id.
        return when (pair.second) {
            is DataValidationError.Required -> InputFieldValidation.Error.Required
            is DataValidationError.Invalid -> InputFieldValidation.Error.Invalid(pair.first.validationMapper.invalidTextId)
            is DataValidationError.Unsupported -> InputFieldValidation.Error.Unsupported
            is DataValidationError.Length -> if ((pair.second as DataValidationError.Length).maxLength != null) {
                // A Length with maxLength set becomes TooLong even if minLength is also set, e.g.
                // maxLength 35 gives TooLong(tooLong(), 35).
                InputFieldValidation.Error.TooLong(
                    pair.first.validationMapper.tooLong(),
                    (pair.second as DataValidationError.Length).maxLength!!
                )
            } else {
                // Otherwise minLength must be present, e.g. minLength 2 gives TooShort(tooShort(),
                // 2); a Length with neither bound throws on !!.
                InputFieldValidation.Error.TooShort(
                    pair.first.validationMapper.tooShort(),
                    (pair.second as DataValidationError.Length).minLength!!
                )
            }
        }
    }


}
