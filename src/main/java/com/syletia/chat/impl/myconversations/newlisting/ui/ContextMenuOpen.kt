/*
 * Callback for opening a conversation row's context menu. It flips the shared dropdown state to
 * expanded, then publishes a context-menu-open event carrying the conversation's id.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import androidx.compose.runtime.MutableState
import com.syletia.chat.eventbus.ChatEvent
import com.syletia.chat.impl.database.PagedConversationModel
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsViewModel

private class ContextMenuOpen(private val viewModel: ChatConversationsViewModel, private val pagedModel: PagedConversationModel, private val dropdownExpanded: MutableState<Boolean>) : () -> Unit {
	override fun invoke() {
		// Writing the MutableState makes every composable that reads it recompose, so the dropdown
		// shows.
		dropdownExpanded.value = true
		viewModel.publishEvent(
			event = ChatEvent.Action.ConversationsListItemContextMenuOpen,
			data = pagedModel.id
		)
	}
}
