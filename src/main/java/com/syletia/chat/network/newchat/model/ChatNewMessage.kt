/*
 * Encodes an outgoing chat message in the API's request shape. The custom serializer copies the
 * three fields into NewMessageApiModel and hands the encoding to that model's generated
 * serializer, so the wire names come only from that model's annotations.
 */
package com.syletia.chat.network.newchat.model

import com.syletia.chat.network.models.MessageDetails
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ChatNewMessage.ChatNewMessageSerializer::class)
data class ChatNewMessage(
    val messageDetails: MessageDetails,
    val captcha: String? = null,
    val adId: Long? = null
) {
    /**
     * Wire shape of the request: the message details are nested under "message", and adId is sent
     * as "ad_id".
     */
    @Serializable
    data class NewMessageApiModel(
        @SerialName("message") val message: MessageDetails,
        @SerialName("captcha") val captcha: String? = null,
        @SerialName("ad_id") val ad_id: Long? = null
    )

    // Write-only serializer: encodes the message in the API request shape.
    class ChatNewMessageSerializer : KSerializer<ChatNewMessage> {
        override fun serialize(encoder: Encoder, value: ChatNewMessage) {
            return NewMessageApiModel.serializer().serialize(
                encoder,
                NewMessageApiModel(value.messageDetails, value.captcha, value.adId)
            )
        }

        override fun deserialize(decoder: Decoder): ChatNewMessage {
            throw UnsupportedOperationException()
        }

        /**
         * Reports the model's descriptor, which matches what serialize writes, so a format sees
         * the same field layout.
         */
        override val descriptor: SerialDescriptor
            get() = NewMessageApiModel.serializer().descriptor
    }
}
