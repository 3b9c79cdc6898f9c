/*
 * Holds a messages menu entry: its string-resource title, its messages item type, and an optional
 * badge that defaults to none.
 */
package com.norravia.myolx.impl.domain.model

import androidx.annotation.StringRes

data class MessagesMyOlxMenuContentItem(
    @StringRes override val title: Int,
    override val itemType: MessagesMenuItemType,
    override val badge: MyOlxBadge? = null,
) : MyOlxMenuContentItem<MessagesMenuItemType>
