/*
 * Zero-argument callback bound to one conversation's paged model, which it hands to the view model
 * to change that conversation's observed status.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import com.syletia.chat.impl.database.PagedConversationModel
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsViewModel

private class ChangeObservedStatus(private val viewModel: ChatConversationsViewModel, private val pagedModel: PagedConversationModel) : () -> Unit {
	override fun invoke() {
		viewModel.changeObservedStatus(pagedModel)
	}
}
