/*
 * Lazy-list item content for an empty conversation list. It picks the empty page for the selected
 * tab and passes that tab's map of Int-keyed linked-text callbacks, along with a minimum height.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsTab

private class EmptyPageContent(private val selectedTab: ChatConversationsTab, private val contentHeight: Dp, private val emptyBuyingLinkedTexts: Map<Int, () -> Unit>, private val emptySellingLinkedTexts: Map<Int, () -> Unit>) :
	@Composable LazyItemScope.() -> Unit {
	@Composable
	override fun LazyItemScope.invoke() {
		// Only BUYING and SELLING render anything; any other tab leaves the item with no content.
		when (selectedTab) {
			// heightIn(min = contentHeight) makes the empty page at least the given height while
			// still letting it grow taller if its content needs it.
			ChatConversationsTab.BUYING -> ConversationsEmptyPage(
				modifier = Modifier.heightIn(min = contentHeight),
				selectedTab = ChatConversationsTab.BUYING,
				linkedTexts = emptyBuyingLinkedTexts
			)
			ChatConversationsTab.SELLING -> ConversationsEmptyPage(
				modifier = Modifier.heightIn(min = contentHeight),
				selectedTab = ChatConversationsTab.SELLING,
				linkedTexts = emptySellingLinkedTexts
			)
			else -> {}
		}
	}
}
