package com.syletia.chat.impl.network.newchat.model

import kotlinx.serialization.Serializable

/** The body of a chat API call that failed: its error, with a title to show the user. */
@Serializable
data class ChatErrorResponse(
    val error: ChatError? = null,
) {
    @Serializable
    data class ChatError(
        val title: String? = null,
        val detail: String? = null,
        val validation: List<com.syletia.chat.impl.network.newchat.model.ChatError.FieldError>? = null,
    )
}
