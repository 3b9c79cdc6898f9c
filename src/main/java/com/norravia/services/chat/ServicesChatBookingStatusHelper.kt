/*
 * Declares one composable that takes ad, conversation and seeker identifiers plus a refresh
 * callback, and shows booking status in chat.
 */
package com.norravia.services.chat

import androidx.compose.runtime.Composable

interface ServicesChatBookingStatusHelper {

    @Composable
    fun GetChatAdBookingStatusView(
        adId: String,
        adUserId: String?,
        categoryId: String?,
        conversationId: String,
        seekerUuid: String?,
        refreshChat: (String) -> Unit
    )
}
