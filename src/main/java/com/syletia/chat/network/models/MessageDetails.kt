/*
 * Converts a chat message between its wire form and the app model. MessageDetailsSerializer
 * decodes and encodes through MessageDetailsApiModel, using its snake_case serial names, and
 * renames each field to or from the camelCase MessageDetails properties. Taking the descriptor
 * from the API model keeps both directions on the same field layout.
 */
package com.syletia.chat.network.models

import com.syletia.chat.network.newchat.model.ChatAttachment
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = MessageDetails.MessageDetailsSerializer::class)
data class MessageDetails(
    val messageId: String? = null,
    val text: String,
    val bucketId: String? = null,
    val attachCv: Boolean,
    val attachments: List<ChatAttachment>? = null,
) {

    /**
     * Every field has a default, so absent keys still decode: a payload with only message_id
     * yields an empty text, attachCv false and null bucketId and attachments.
     */
    @Serializable
    data class MessageDetailsApiModel(
        @SerialName("message_id")
        val message_id: String? = null,
        @SerialName("text")
        val text: String = "",
        @SerialName("attachments")
        val attachments: List<ChatAttachment>? = null,
        @SerialName("bucket_id")
        val bucket_id: String? = null,
        @SerialName("attach_cv")
        val attach_cv: Boolean = false,
    )

    class MessageDetailsSerializer : KSerializer<MessageDetails> {
        override val descriptor: SerialDescriptor = MessageDetailsApiModel.serializer().descriptor

        override fun deserialize(decoder: Decoder): MessageDetails =
            decoder.decodeSerializableValue(MessageDetailsApiModel.serializer()).run {
                // Nullable fields pass through unchanged, so a null message_id becomes a null
                // messageId.
                MessageDetails(
                    messageId = message_id,
                    text = text,
                    bucketId = bucket_id,
                    attachCv = attach_cv,
                    attachments = attachments,
                )
            }

        /**
         * Copies every property back into an API model so encoding writes the same keys the
         * decoder reads.
         */
        override fun serialize(encoder: Encoder, value: MessageDetails) {
            return encoder.encodeSerializableValue(
                MessageDetailsApiModel.serializer(),
                MessageDetailsApiModel(
                    message_id = value.messageId,
                    text = value.text,
                    attachments = value.attachments,
                    bucket_id = value.bucketId,
                    attach_cv = value.attachCv,
                ),
            )
        }
    }
}
