/*
 * Turns a sent-message response from the API into a MessageSent. MessageSentSerializer decodes the
 * JSON through MessageSentApiModel, which reads message_id and conversation_id and sets a missing
 * status or conversation_id to null. It then copies the three fields into MessageSent. Encoding
 * throws.
 */
package com.syletia.chat.network.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = MessageSent.MessageSentSerializer::class)
data class MessageSent(
    val status: String?,
    val messageId: String,
    val conversationId: String?
) {
    /**
     * True only for the exact status string ok, so a null or any other status gives false.
     */
    val isOk
        get() = status == "ok"

    @Serializable
    data class MessageSentApiModel(
        val status: String? = null,
        @SerialName("message_id")
        val messageId: String,
        @SerialName("conversation_id")
        val conversationId: String? = null
    )

    // Decode-only: a sent-message response is never written back.
    class MessageSentSerializer : KSerializer<MessageSent> {
        /**
         * Uses the API model's descriptor so the field names match what deserialize reads.
         */
        override val descriptor: SerialDescriptor = MessageSentApiModel.serializer().descriptor

        override fun deserialize(decoder: Decoder) = MessageSentApiModel.serializer()
            .deserialize(decoder)
            .let { MessageSent(it.status, it.messageId, it.conversationId) }

        override fun serialize(
            encoder: Encoder,
            value: MessageSent
        ): Nothing = throw UnsupportedOperationException()
    }
}
