/*
 * Zero-argument callback that asks the view model to refresh; ErrorItemContent passes it to the
 * error view.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsViewModel

private class RefreshAction(private val viewModel: ChatConversationsViewModel) : () -> Unit {
	override fun invoke() {
		viewModel.refresh()
	}
}
