/*
 * One chat message for display: id and text are required; ownership, status, attachments, flags,
 * masked text, time label, date and widget data default to false, NONE or null.
 */
package com.syletia.chat.impl.conversation.newconversation

import android.content.Context
import com.syletia.chat.MessageWidgetProvider
import com.syletia.chat.impl.network.models.ConversationAttachment

data class ChatMessageItem(
    val id: String,
    val text: String,
    val isOwnMessage: Boolean = false,
    val status: MessageItemStatus = MessageItemStatus.NONE,
    val attachments: List<ConversationAttachment>? = null,
    val isMap: Boolean = false,
    val isStacked: Boolean = false,
    val isDecorated: Boolean = false,
    val maskedMessage: String? = null,
    val messageTimeLabel: String? = null,
    val messageDate: MessageDate? = null,
    val widgetData: MessageWidgetProvider.MessageWidgetData? = null
) {
    /**
     * Coordinates plus a function that builds the map URL from a Context.
     */
    data class MapData(
        val latitude: Double,
        val longitude: Double,
        val mapUrlGenerator: (Context) -> String
    )
}
