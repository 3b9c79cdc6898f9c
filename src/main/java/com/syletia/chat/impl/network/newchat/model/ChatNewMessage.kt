package com.syletia.chat.impl.network.newchat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A message to send: into a new conversation about the ad (with ad_id) or into an existing one.
 * The message id makes a resend of the same message idempotent.
 */
@Serializable
data class ChatNewMessage(
    @SerialName("message") val message: Details,
    @SerialName("ad_id") val adId: String? = null,
) {
    @Serializable
    data class Details(
        @SerialName("message_id") val messageId: String,
        @SerialName("text") val text: String,
        @SerialName("attach_cv") val attachCv: Boolean = false,
        @SerialName("attachments") val attachments: List<ChatAttachment>? = null,
    )
}
