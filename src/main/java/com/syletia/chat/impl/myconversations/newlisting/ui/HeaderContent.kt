/*
 * Header slot content that draws the tab header with the selected tab, unread flags for buying and
 * selling, and a tab-selection callback that forwards to the view model.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import androidx.compose.runtime.Composable
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsTab
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsViewModel
import com.syletia.chat.impl.myconversations.newlisting.repository.UnreadReadConversationsRepository

private class HeaderContent(private val selectedTab: ChatConversationsTab, private val initialData: UnreadReadConversationsRepository.InitialData?,
						   private val viewModel: ChatConversationsViewModel) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		ConversationsHeader(
			selectedTab = selectedTab,
			buyingUnread = initialData?.buyingUnread ?: false,
			sellingUnread = initialData?.sellingUnread ?: false,
			selectTabFunction = SelectTabFunction(viewModel)
		)
	}
}
