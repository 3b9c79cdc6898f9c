package com.syletia.chat.models

/**
 * One message of a conversation; attachments map each file name to its url.
 */
data class ChatMessage(
    val id: String,
    val userId: String,
    val createdAt: String,
    val readAt: String?,
    val text: String?,
    val attachments: Map<String, String>?
)
