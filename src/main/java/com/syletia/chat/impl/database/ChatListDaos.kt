package com.syletia.chat.impl.database

import androidx.room.Dao
import androidx.room.Query

/** The buying list's stored conversations (ChatBuyingDb). */
@Dao
interface BuyingChatListItemsDao {
    @Query("DELETE FROM ChatListItem WHERE id == :conversationId ")
    suspend fun removeConversation(conversationId: String)
}

/** The selling list's stored conversations (ChatSellingDb). */
@Dao
interface SellingChatListItemsDao {
    @Query("DELETE FROM ChatListItem WHERE id == :conversationId ")
    suspend fun removeConversation(conversationId: String)
}

/** The stored conversations of the saved and trash lists (MyConversationsDb). */
@Dao
interface MyConversationsDao {
    @Query("DELETE FROM PagedConversationModel WHERE id == :conversationId")
    suspend fun removeConversation(conversationId: String)
}
