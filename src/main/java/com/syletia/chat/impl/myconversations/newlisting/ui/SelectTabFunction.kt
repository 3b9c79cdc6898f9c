/*
 * Callback taking a ChatConversationsTab and forwarding it to the view model's selectTab.
 * HeaderContent hands it to the header as its tab-selection function.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsTab
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsViewModel

private class SelectTabFunction(private val viewModel: ChatConversationsViewModel) : (ChatConversationsTab) -> Unit {
    override fun invoke(it: ChatConversationsTab) {
        viewModel.selectTab(it)
    }
}
