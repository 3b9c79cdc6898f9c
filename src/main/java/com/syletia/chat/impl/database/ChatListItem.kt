package com.syletia.chat.impl.database

/**
 * One row of the conversations listing: a conversation, or the label that heads a section of
 * them (which of the two is set decides the row's kind).
 */
data class ChatListItem(
    val primaryKey: Long = 0,
    val pagedModel: PagedConversationModel? = null,
    val labelModel: ChatLabelItemModel? = null,
)
