/*
 * Decodes personal-details prefill JSON into PersonalDetailsData by walking the object tree and
 * collecting each primitive value under its matching DetailsFieldType, at any nesting depth. The
 * public deserialize requires a JSON decoder and a top-level object, then hands one mutable map to
 * the private recursive overload, which fills it. Encoding writes nothing.
 */
package com.norravia.delivery.sectionflow.api.models.response.prefill

import com.norravia.delivery.sectionflow.api.base.DataValidationError
import com.norravia.delivery.sectionflow.input.sections.personaldetails.DetailsFieldType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

internal class PersonalDetailsSerializer :
    KSerializer<PersonalDetailsData> {
    override val descriptor: SerialDescriptor = MapSerializer(
        DetailsFieldType.serializer(),
        DataValidationError.serializer()
    ).descriptor

    // Encoding is not supported; this serializer only decodes.
    override fun serialize(encoder: Encoder, value: PersonalDetailsData) {

    }

    override fun deserialize(decoder: Decoder): PersonalDetailsData {
        val input = decoder as? JsonDecoder
            ?: throw SerializationException("This class can be decoded only by Json format")
        val tree: JsonElement = input.decodeJsonElement()
        val jsonObject = tree as? JsonObject
            ?: throw SerializationException("Expected JsonObject")


        val finalMap = mutableMapOf<DetailsFieldType, String>()
        deserialize(jsonObject, finalMap)
        return PersonalDetailsData(finalMap)
    }


    private fun deserialize(
        jsonObject: JsonObject,
        finalMap: MutableMap<DetailsFieldType, String>,
    ) {
        // Nested objects are flattened into the same map and their own keys are ignored, so
        // {"x":{"k":"v"}} adds one entry for the type whose value is "k"; a key seen again later
        // overwrites the earlier value.
        jsonObject.toMap().entries.forEach {
            val key = it.key
            val value = it.value
            when (value) {
                is JsonPrimitive -> {
                    // first throws NoSuchElementException when no DetailsFieldType value equals
                    // this key, which aborts the whole decode.
                    val detailsFieldType = DetailsFieldType.values().first { it.value == key }
                    finalMap[detailsFieldType] = value.jsonPrimitive.content
                }

                is JsonObject -> {
                    deserialize(value, finalMap)
                }

                else -> {
                    // Arrays are the remaining JsonElement kind; error throws
                    // IllegalStateException.
                    error("Unsupported")
                }
            }
        }
    }

}
