/*
 * Builds the messages section of the menu: one content item per MessagesMenuItemType entry, each
 * with a title resource and an optional badge. The list is then passed with a section header to
 * prependHeader. The unread chat count given to createItems affects only the inbox badge.
 */
package com.norravia.myolx.impl.data.repository.creator

import androidx.annotation.StringRes
import com.norravia.myolx.impl.domain.model.MessagesMenuItemType
import com.norravia.myolx.impl.domain.model.MessagesMyOlxMenuContentItem
import com.norravia.myolx.impl.domain.model.MyOlxBadge
import com.norravia.myolx.impl.domain.model.MyOlxMenuHeaderItem
import com.norravia.myolx.impl.domain.model.MyOlxMenuItem
import com.norravia.myolx.impl.domain.model.prependHeader
import com.norravia.ui.R
import javax.inject.Inject

internal class MessagesMenuItemsCreator @Inject constructor() {

    private fun createBadge(type: MessagesMenuItemType, chatUnreadCounter: Int): MyOlxBadge? {
        val text = when (type) {
            // Only the inbox shows a count, and only when it is positive: 3 becomes a badge
            // reading "3", while 0 or a negative count gives no badge.
            MessagesMenuItemType.MESSAGES_INBOX -> if (chatUnreadCounter > 0) chatUnreadCounter.toString() else null
            MessagesMenuItemType.MESSAGES_ARCHIVE -> null
        }

        return text?.let { MyOlxBadge(it) }
    }

    private fun createHeader(): MyOlxMenuHeaderItem {
        return MyOlxMenuHeaderItem(title = R.string.myolx_messages)
    }

    @StringRes
    private fun createTitle(type: MessagesMenuItemType): Int {
        return when (type) {
            MessagesMenuItemType.MESSAGES_INBOX -> R.string.myolx_inbox
            MessagesMenuItemType.MESSAGES_ARCHIVE -> R.string.chat_conversations_trash
        }
    }

    fun createItems(chatUnreadCounter: Int): List<MyOlxMenuItem> {
        // Entries are mapped in enum declaration order, so reordering the enum reorders the menu.
        val contentItems = MessagesMenuItemType.entries.map { type ->
            MessagesMyOlxMenuContentItem(
                title = createTitle(type),
                itemType = type,
                badge = createBadge(type, chatUnreadCounter),
            )
        }

        return contentItems.prependHeader(header = createHeader())
    }
}
