/*
 * Converts chat attachments to and from a wire form keyed "filename" and "file_id", so the domain
 * class carries no serial names. A custom serializer passes every read and write through a nested
 * API model and reuses that model's descriptor, so both directions follow one schema.
 */
package com.syletia.chat.impl.network.newchat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ChatAttachment.ChatAttachmentSerializer::class)
data class ChatAttachment(
    val filename: String,
    val fileId: String
) {
    @Serializable
    data class ChatAttachmentApiModel(
        @SerialName("filename") val filename: String,
        @SerialName("file_id") val fileId: String
    )

    class ChatAttachmentSerializer : KSerializer<ChatAttachment> {
        /**
         * Reusing the API model's descriptor means the schema that formats see matches exactly the
         * fields written and read below.
         */
        override val descriptor: SerialDescriptor = ChatAttachmentApiModel.serializer().descriptor

        override fun deserialize(decoder: Decoder): ChatAttachment {
            val apiModel = ChatAttachmentApiModel.serializer().deserialize(decoder)
            return ChatAttachment(
                filename = apiModel.filename,
                fileId = apiModel.fileId
            )
        }

        override fun serialize(encoder: Encoder, value: ChatAttachment) {
            ChatAttachmentApiModel.serializer().serialize(
                encoder,
                ChatAttachmentApiModel(
                    filename = value.filename,
                    fileId = value.fileId
                )
            )
        }
    }
}
