/*
 * Models an error reported by the chat API and builds it from the API's serialized shape.
 * ChatErrorSerializer reads an ApiError, whose title is required, and copies its title, detail and
 * per-field validation entries into a ChatError, leaving throwable null. ChatError can also hold a
 * Throwable, but that field is never decoded.
 */
package com.syletia.chat.network.newchat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ChatError.ChatErrorSerializer::class)
data class ChatError(
    val title: String? = null,
    val detail: String? = null,
    val validation: List<FieldError>? = null,
    val throwable: Throwable? = null
) {

    @Serializable
    data class ApiError(
        val title: String,
        val detail: String? = null,
        val validation: List<FieldError>? = null
    )

    @Serializable
    data class FieldError(
        val field: String,
        val title: String,
        val detail: String? = null
    )

    class ChatErrorSerializer : KSerializer<ChatError> {
        /**
         * Reusing ApiError's descriptor makes formats see ChatError with exactly ApiError's
         * fields, so input lacking a title fails to decode.
         */
        override val descriptor: SerialDescriptor = ApiError.serializer().descriptor

        override fun deserialize(decoder: Decoder): ChatError {
            val apiError = ApiError.serializer().deserialize(decoder)
            return ChatError(
                title = apiError.title,
                detail = apiError.detail,
                validation = apiError.validation
            )
        }

        // Only decoding is supported.
        override fun serialize(encoder: Encoder, value: ChatError): Nothing {
            throw UnsupportedOperationException()
        }
    }
}
