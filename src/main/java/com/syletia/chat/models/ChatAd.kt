package com.syletia.chat.models

/**
 * The ad a conversation is about, as the chat shows it.
 */
data class ChatAd(
    val id: String,
    val title: String? = null,
    val categoryId: String? = null,
    val isActive: Boolean = true,
    val photoUrl: String? = null,
    /** Whether the ad can still be opened; an active ad is. */
    val isAvailable: Boolean = isActive,
    val priceLabel: String? = null,
    val userId: String? = null,
    val categoryType: String? = null,
)
