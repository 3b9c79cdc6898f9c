/*
 * Loads a conversation by id: with migrationSecond enabled, the read use case takes the raw id;
 * otherwise the fetch use case gets it wrapped in ConversationId.
 */
package com.syletia.chat.conversation

import com.syletia.chat.network.models.Conversation
import com.syletia.chat.data.fetch.model.ConversationId

internal suspend fun fetchConversationForKnownModel(
    model: ConversationViewModel,
    conversation: Conversation
) = if (model.migrationSecond.isEnabled) {
    model.chatConversationReadUseCase(conversation.conversationId)
} else {
    model.conversationFetchUseCase.fetchConversation(ConversationId(conversation.conversationId))
}
