/*
 * Reads a JSON object whose first entry holds an array of error objects and turns that array into
 * a list of ValidationError values. Subclasses implement KSerializer and call deserializeError
 * from their own deserialize, wrapping the list in their result type. Only the Json format works,
 * because the raw JsonElement is needed.
 */
package com.norravia.delivery.sectionflow.api.models.response.validationerror

import com.norravia.delivery.sectionflow.IllegibleArgumentException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray

abstract class BaseValidationErrorSerializer<T> : KSerializer<T> {

    fun deserializeError(decoder: Decoder): List<ValidationError> {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("This class can be decoded only by Json format")

        val jsonElement = jsonDecoder.decodeJsonElement()
        val jsonObject = jsonElement as? JsonObject
            ?: throw SerializationException("Expected JsonObject")

        // Errors are read from the first entry of the object, whatever its key
        val errorsArray = jsonObject.entries
            .firstOrNull()
            ?.value

        val errorList = mutableListOf<ValidationError>()
        // An empty object yields null here and an empty list is returned. A first value that is
        // not an array makes jsonArray throw.
        errorsArray?.jsonArray?.let { array ->
            array.forEach { object_ ->
                runCatching {
                    Json.decodeFromJsonElement(ValidationError.serializer(), object_)
                }.onSuccess { error ->
                    errorList.add(error)
                }.onFailure {
                    // One undecodable element aborts the whole call, so a partial list is never
                    // returned.
                    throw IllegibleArgumentException()
                }
            }
        }
        return errorList
    }
}
