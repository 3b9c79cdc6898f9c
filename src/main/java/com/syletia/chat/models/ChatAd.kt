package com.syletia.chat.models

/**
 * The ad a conversation is about, as the chat shows it.
 */
data class ChatAd(
    val id: String,
    val title: String? = null,
    val categoryId: String? = null,
    val isActive: Boolean = true
)
