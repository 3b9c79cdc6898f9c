/*
 * Deletes the stored copy of an undelivered message by conversation and message id, then removes
 * that message from the current conversation's list.
 */
package com.syletia.chat.conversation.newconversation

import com.syletia.chat.network.models.ConversationMessage

suspend fun removeUndeliveredMessage(viewModel: ChatConversationViewModel, conversationID: String, message: ConversationMessage) {
    viewModel.undeliveredMessagesDao.delete(conversationID, message.id)
    viewModel.updateConversationOf(viewModel.conversation) { it.messages = it.messages.minus(message) }
}
