package com.syletia.chat

import androidx.compose.runtime.Composable
import com.syletia.chat.models.ChatConversation

/** Lets the app draw a message's text its own way (e.g. with its links); bound optionally. */
interface ChatMessageTextDecorator {
    @Composable
    fun DecoratedText(text: String)

    interface Factory {
        fun create(chatConversation: ChatConversation): ChatMessageTextDecorator
    }
}
