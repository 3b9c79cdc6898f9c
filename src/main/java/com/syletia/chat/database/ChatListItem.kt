/*
 * Serializable list entry holding an optional paged conversation, image or label, each null by
 * default; primaryKey defaults to 0.
 */
package com.syletia.chat.database

import kotlinx.serialization.Serializable

@Serializable
data class ChatListItem(
    val primaryKey: Long = 0,
    val pagedModel: PagedConversationModel? = null,
    val imageModel: ChatImageItemModel? = null,
    val labelModel: ChatLabelItemModel? = null,
)
