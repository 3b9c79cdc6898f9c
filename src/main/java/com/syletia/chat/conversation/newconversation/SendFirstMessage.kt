/*
 * After a first message is sent, clears pending attachments and loads the conversation that
 * message belongs to.
 */
package com.syletia.chat.conversation.newconversation

import com.syletia.chat.network.models.ConversationMessage

suspend fun sendFirstMessage(viewModel: ChatConversationViewModel, message: ConversationMessage) {
    viewModel.attachments.value = null
    viewModel.loadConversation(message.conversationId)
}
