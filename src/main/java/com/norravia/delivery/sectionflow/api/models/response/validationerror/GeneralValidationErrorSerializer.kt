/*
 * Converts ValidationErrorResponse to and from JSON. Reading delegates to deserializeError, so the
 * key of the error array does not matter. Writing always produces an object keyed "errors" that
 * holds one object per error, tagged with a lower-case "type" string, so output read back through
 * deserialize gives the same list.
 */
package com.norravia.delivery.sectionflow.api.models.response.validationerror

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object GeneralValidationErrorSerializer :
    BaseValidationErrorSerializer<ValidationErrorResponse>() {
    /**
     * This is the descriptor of a single ValidationError, not of the wrapping response object.
     */
    override val descriptor: SerialDescriptor = ValidationError.serializer().descriptor

    override fun deserialize(decoder: Decoder): ValidationErrorResponse {
        return ValidationErrorResponse(deserializeError(decoder))
    }

    override fun serialize(encoder: Encoder, value: ValidationErrorResponse) {
        val encoder = encoder as? JsonEncoder
            ?: throw SerializationException("This class can be serialized only by Json format")

        val arrayBuilder = mutableListOf<JsonElement>()
        // A null errors list writes {"errors":[]}, exactly as an empty list does.
        value.errors?.forEach { error ->
            when (error) {
                is ValidationError.Required -> {
                    arrayBuilder.add(JsonObject(mapOf("type" to JsonPrimitive("required"))))
                }

                is ValidationError.Length -> {
                    // Only Length carries extra fields; maxLength 10 and minLength 2 give
                    // {"type":"length","maxLength":10,"minLength":2}.
                    arrayBuilder.add(
                        JsonObject(
                            mapOf(
                                "type" to JsonPrimitive("length"),
                                "maxLength" to JsonPrimitive(error.maxLength),
                                "minLength" to JsonPrimitive(error.minLength)
                            )
                        )
                    )
                }

                is ValidationError.Invalid -> {
                    arrayBuilder.add(JsonObject(mapOf("type" to JsonPrimitive("invalid"))))
                }

                is ValidationError.Unsupported -> {
                    arrayBuilder.add(JsonObject(mapOf("type" to JsonPrimitive("unsupported"))))
                }
            }
        }

        val result = JsonObject(
            mapOf(
                "errors" to JsonArray(arrayBuilder)
            )
        )
        encoder.encodeJsonElement(result)
    }
}
