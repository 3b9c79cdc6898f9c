/*
 * Passes each integer collected from a flow to the view model's onScroll, one call per emission.
 */
package com.syletia.chat.impl.conversation.ui

import com.syletia.chat.impl.conversation.newconversation.ChatConversationViewModel
import kotlinx.coroutines.flow.FlowCollector

private fun scrollCollector(viewModel: ChatConversationViewModel) = object : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.onScroll(value)
    }
}
