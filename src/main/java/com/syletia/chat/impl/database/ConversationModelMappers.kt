package com.syletia.chat.impl.database

import com.syletia.chat.impl.network.models.Conversation

/**
 * A conversation as a row of the paged lists; timestamp is its last message's time (epoch
 * seconds, 0 without messages) and next the link of the page after the one it came in.
 */
fun Conversation.toPagedModel(nextUrl: String?): PagedConversationModel =
    PagedConversationModel(
        id = id,
        ad = ad,
        respondent = respondent,
        messages = messages,
        isObserved = isObserved,
        isArchived = isArchived,
        isReadOnly = isReadOnly,
        unreadCount = unreadCount,
        hasAttachment = hasAttachment,
        timestamp = messages.lastOrNull()?.createdAt?.toEpochSecond() ?: 0L,
        next = nextUrl,
    )

fun PagedConversationModel.toConversation(): Conversation =
    Conversation(
        id = id,
        ad = ad,
        respondent = respondent,
        messages = messages,
        isObserved = isObserved,
        isArchived = isArchived,
        isReadOnly = isReadOnly,
        unreadCount = unreadCount,
        hasAttachment = hasAttachment,
    )
