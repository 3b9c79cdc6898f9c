/*
 * Describes an error reply from the REST API. Decoding reads the internal API model through the
 * same descriptor, then copies status, title and detail and turns the "errors" object into a map
 * of strings. Encoding throws, so the type can only be read, and the serializer never sets
 * exception.
 */
package com.syletia.candidateprofile.network.rest

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializable(with = CPRestError.CPRestErrorSerializer::class)
data class CPRestError(
    val status: Int? = null,
    val title: String? = null,
    val detail: String? = null,
    val errors: Map<String, String>? = null,
    val exception: Throwable? = null
) {

    /**
     * Status defaults to 0 here, so a reply without "status" decodes as 0 rather than null.
     */
    @Serializable
    internal data class CPRestErrorApiModel(
        val status: Int? = 0,
        val title: String? = null,
        val detail: String? = null,
        val errors: JsonElement? = null
    )

    // Reads the API error model and flattens its "errors" object into a string map; writing is not supported.
    class CPRestErrorSerializer : KSerializer<CPRestError> {

        override val descriptor: SerialDescriptor = CPRestErrorApiModel.serializer().descriptor

        override fun deserialize(decoder: Decoder): CPRestError {
            val model = CPRestErrorApiModel.serializer().deserialize(decoder)

            return CPRestError(
                status = model.status,
                title = model.title,
                detail = model.detail,
                errors = (model.errors as? JsonObject)?.toMap()?.mapValues { it.value.jsonPrimitive.content }
            )
        }

        override fun serialize(encoder: Encoder, value: CPRestError): Nothing {
            throw UnsupportedOperationException()
        }
    }
}
