/*
 * Wraps an outgoing message for the API. NewMessageSerializer copies a NewMessage into
 * NewMessageApiModel, which nests the details under message and names adId as ad_id, then encodes
 * that model. Decoding throws.
 */
package com.syletia.chat.network.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = NewMessage.NewMessageSerializer::class)
data class NewMessage(
    val messageDetails: MessageDetails,
    val captcha: String? = null,
    val adId: String? = null
) {

    @Serializable
    data class NewMessageApiModel(
        val message: MessageDetails,
        val captcha: String? = null,
        @SerialName("ad_id")
        val adId: String? = null
    )

    // Encode-only: an outgoing message is never read back.
    class NewMessageSerializer : KSerializer<NewMessage> {
        /**
         * Shares the API model's descriptor so the written field names match the model's serial
         * names.
         */
        override val descriptor: SerialDescriptor = NewMessageApiModel.serializer().descriptor

        override fun deserialize(decoder: Decoder): Nothing = throw UnsupportedOperationException()

        /**
         * Maps messageDetails to the message field. captcha and adId pass through unchanged, so a
         * null in NewMessage stays null in the model.
         */
        override fun serialize(encoder: Encoder, value: NewMessage) =
            NewMessageApiModel
                .serializer()
                .serialize(encoder, NewMessageApiModel(value.messageDetails, value.captcha, value.adId))
    }
}
