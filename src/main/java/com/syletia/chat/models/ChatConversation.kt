/*
 * Holds one chat thread's messages, the respondent's id, and blocked, read-only and buyer flags.
 */
package com.syletia.chat.models

data class ChatConversation(
    val id: String,
    val adId: String,
    val messages: List<ChatMessage>,
    val respondentId: String,
    val isRespondentBlocked: Boolean,
    val isReadOnly: Boolean,
    val isBuyer: Boolean,
    val categoryName: String? = null
)
