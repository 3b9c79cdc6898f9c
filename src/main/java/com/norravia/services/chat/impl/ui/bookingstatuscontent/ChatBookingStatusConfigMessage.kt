package com.norravia.services.chat.impl.ui.bookingstatuscontent

/**
 * A status change to send: the booking to update, the chat message that tells the other side, the
 * banner config to show meanwhile and the refresh to run once the message is sent.
 */
data class ChatBookingStatusConfigMessage(
    val bookingId: String,
    val conversationId: String,
    val chatMessage: String,
    val chatBookingStatusConfig: ChatBookingStatusConfig,
    val refreshChat: (String) -> Unit,
    val adId: String,
)
