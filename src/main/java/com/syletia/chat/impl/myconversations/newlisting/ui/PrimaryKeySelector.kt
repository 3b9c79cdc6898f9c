/*
 * Stateless function mapping a ChatListItem to its primaryKey; being an object, one instance is
 * shared everywhere.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import com.syletia.chat.impl.database.ChatListItem

private object PrimaryKeySelector : (ChatListItem) -> Any {
	override fun invoke(it: ChatListItem) = it.primaryKey
}
