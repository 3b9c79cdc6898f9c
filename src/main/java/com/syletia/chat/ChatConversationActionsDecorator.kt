package com.syletia.chat

import androidx.compose.runtime.Composable
import com.syletia.chat.models.ChatConversation
import kotlinx.coroutines.flow.Flow

/** Lets the app add its own rows to the conversation's actions sheet; bound optionally. */
interface ChatConversationActionsDecorator {
    /** The app's rows; each calls onDone once it acted, which closes the sheet. */
    @Composable
    fun Actions(onDone: () -> Unit)

    interface Factory {
        fun create(conversationFlow: Flow<ChatConversation>): ChatConversationActionsDecorator
    }
}
