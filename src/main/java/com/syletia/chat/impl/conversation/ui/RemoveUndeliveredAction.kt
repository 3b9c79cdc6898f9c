package com.syletia.chat.impl.conversation.ui

import com.syletia.chat.impl.conversation.newconversation.ChatConversationViewModel

/**
 * onRemoveUndeliveredMessage callback: removes the undelivered message with the given id.
 */
internal class RemoveUndeliveredAction(private val viewModel: ChatConversationViewModel) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        // The message id is passed to the view model unchanged, with no check here that it exists.
        viewModel.removeUndeliveredMessage(it)
    }
}
