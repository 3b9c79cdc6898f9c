/*
 * Lazy-list item that shows an OlxError view for a failed refresh of the paged conversations, at
 * full width and at least the given content height. The error comes from the paging items'
 * refreshError, converted with toOlxError. The action handed to that conversion is a
 * RefreshAction, which calls the view model's refresh rather than retrying the paging items
 * directly.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems
import com.norravia.common.paging.compose.refreshError
import com.norravia.ui.view.OlxError
import com.syletia.chat.impl.database.ChatListItem
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsViewModel
import pl.norravia.android.controller.toOlxError

private class ErrorItemContent(private val contentHeight: Dp, private val conversations: LazyPagingItems<ChatListItem>, private val viewModel: ChatConversationsViewModel)
	: @Composable LazyItemScope.() -> Unit {
	@Composable
	override fun LazyItemScope.invoke() {
			OlxError(
				modifier = Modifier
					.testTag("tag_unread_read_conversations_error")
					.heightIn(min = contentHeight)
					.fillMaxWidth(),
				error = conversations.refreshError.toOlxError(RefreshAction(viewModel))
			)
	}
}
