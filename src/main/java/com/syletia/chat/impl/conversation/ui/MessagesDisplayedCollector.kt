/*
 * Adapts a flow of string lists to the view model's onMessagesDisplayed, passing each emitted list
 * on unchanged as it is collected.
 */
package com.syletia.chat.impl.conversation.ui

import com.syletia.chat.impl.conversation.newconversation.ChatConversationViewModel
import kotlinx.coroutines.flow.FlowCollector

private fun messagesDisplayedCollector(viewModel: ChatConversationViewModel) = object : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        viewModel.onMessagesDisplayed(value)
    }
}
