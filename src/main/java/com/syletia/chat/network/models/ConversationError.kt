/*
 * Decodes an error response body into ConversationError: the serializer reads the wire shape
 * through ConversationErrorApiModel, then flattens its errors object into a string map. Decoding
 * never fills exception, and encoding always throws.
 */
package com.syletia.chat.network.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializable(ConversationError.ConversationErrorSerializer::class)
data class ConversationError(
    val status: Int? = null,
    val title: String? = null,
    val detail: String? = null,
    val errors: Map<String, String>? = null,
    val exception: Throwable? = null
) {

    /**
     * A missing status decodes as 0 here, so decoded errors carry 0 rather than
     * ConversationError's null default.
     */
    @Serializable
    data class ConversationErrorApiModel(
        @SerialName("status") val status: Int? = 0,
        @SerialName("title") val title: String? = null,
        @SerialName("detail") val detail: String? = null,
        @SerialName("errors") val errors: JsonElement? = null
    )

    class ConversationErrorSerializer : KSerializer<ConversationError> {

        /**
         * Reusing the model's descriptor shows formats the same four fields the model decodes.
         */
        override val descriptor: SerialDescriptor = ConversationErrorApiModel.serializer().descriptor

        override fun deserialize(decoder: Decoder): ConversationError {
            val conversationErrorApiModel = ConversationErrorApiModel.serializer().deserialize(decoder)
            // A non-object errors value gives a null map, while a nested object or array value
            // makes jsonPrimitive throw and fails the decode.
            val errors = (conversationErrorApiModel.errors as? JsonObject)
                ?.mapValues { it.value.jsonPrimitive.content }

            return ConversationError(
                status = conversationErrorApiModel.status,
                title = conversationErrorApiModel.title,
                detail = conversationErrorApiModel.detail,
                errors = errors
            )
        }

        // Only decoding is supported.
        override fun serialize(encoder: Encoder, value: ConversationError) {
            throw UnsupportedOperationException()
        }
    }
}
