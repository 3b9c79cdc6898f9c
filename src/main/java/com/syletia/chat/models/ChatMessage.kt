package com.syletia.chat.models

import java.time.OffsetDateTime

/**
 * One message of a conversation; attachments map each file name to its url.
 */
data class ChatMessage(
    val id: String,
    val userId: String,
    val createdAt: OffsetDateTime,
    val readAt: OffsetDateTime?,
    val text: String?,
    val attachments: Map<String, String>?
)
