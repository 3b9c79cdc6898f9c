/*
 * Marks the conversation as read only when its unread count is positive, and otherwise returns
 * null without calling the read use case.
 */
package com.syletia.chat.conversation.newconversation

import com.syletia.chat.network.models.Conversation

@Suppress("FunctionName")
private suspend fun markAsReadDeferred(
    fetchedConversation: Conversation,
    model: ChatConversationViewModel
) = fetchedConversation
        .takeIf { it.unreadCount > 0 }
        ?.let {
            model.conversationReadUseCase.execute(it.conversationId)
        }
