package com.syletia.chat

import androidx.compose.runtime.Composable

/** Draws a message that is a widget (e.g. a question with answers to pick) instead of text. */
interface MessageWidgetProvider {
    @Composable
    fun ComposeWidget(data: MessageWidgetData)

    /** The widget's kind and its data as the message carries them. */
    data class MessageWidgetData(
        val type: String,
        val conversationId: String,
        val messageId: String,
        val payload: String? = null,
    )
}
