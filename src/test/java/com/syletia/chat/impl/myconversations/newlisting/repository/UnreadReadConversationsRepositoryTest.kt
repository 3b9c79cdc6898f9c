package com.syletia.chat.impl.myconversations.newlisting.repository

import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsTab
import com.syletia.chat.impl.myconversations.newlisting.repository.UnreadReadConversationsRepository.InitialData
import org.junit.Assert.assertEquals
import org.junit.Test

class UnreadReadConversationsRepositoryTest {

    private fun data(buyingUnread: Boolean = false, sellingUnread: Boolean = false, buyingRead: Boolean = false, sellingRead: Boolean = false) =
        InitialData(buyingUnread, sellingUnread, buyingRead, sellingRead)

    @Test
    fun `the listing opens on the tab with unread conversations, else on the one with any, else on the last or selling`() {
        assertEquals(ChatConversationsTab.BUYING, data(buyingUnread = true).getDefaultTab(ChatConversationsTab.SELLING))
        assertEquals(ChatConversationsTab.SELLING, data(sellingUnread = true, buyingRead = true).getDefaultTab(null))
        // Both or neither unread: the last tab chosen wins.
        assertEquals(ChatConversationsTab.BUYING, data(buyingUnread = true, sellingUnread = true).getDefaultTab(ChatConversationsTab.BUYING))
        // Nothing chosen before: the tab with any conversation, else selling.
        assertEquals(ChatConversationsTab.BUYING, data(buyingRead = true).getDefaultTab(null))
        assertEquals(ChatConversationsTab.SELLING, data().getDefaultTab(null))
    }
}
