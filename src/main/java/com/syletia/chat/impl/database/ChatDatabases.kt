package com.syletia.chat.impl.database

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The chat's local stores (the buying and selling conversation lists, my conversations and the
 * messages still waiting to be sent), by the database names the chat module gives them. They hold
 * one user's data, so they go when the user logs out.
 */
@Singleton
class ChatDatabases @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /** Deletes every chat database file; returns the names of those that were there. */
    fun clearAll(): List<String> = NAMES.filter { context.deleteDatabase(it) }

    companion object {
        val NAMES = listOf("ChatBuyingDb.db", "ChatSellingDb.db", "myConversations.db", "unsentMessages.db")
    }
}
