/*
 * Retries an undelivered message by adding it back to the current conversation, pushing a
 * Sending-state copy of the stored record to the conversation channel, then sending the stored
 * model.
 */
package com.syletia.chat.conversation.newconversation

import app.chat.core.mapper.UndeliveredMessageMapper
import com.syletia.chat.network.models.ConversationMessage

suspend fun resendUndeliveredMessage(
    viewModel: ChatConversationViewModel,
    conversationID: String,
    message: ConversationMessage
) {
    // If no stored record exists for this conversation and message id, nothing is re-added or
    // sent.
    val undeliveredMessage = viewModel.undeliveredMessagesDao.get(conversationID, message.id) ?: return
    viewModel.updateConversationOf(
        viewModel.conversation
    ) { it.messages = it.messages.plus(message)}
    viewModel.conversationChannel.send(UndeliveredMessageMapper.toConversationMessage(undeliveredMessage, ConversationMessage.State.Sending))
    viewModel.sendUndeliveredMessageModel(undeliveredMessage)
}
