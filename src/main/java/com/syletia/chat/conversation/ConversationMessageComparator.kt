/*
 * Orders messages by ascending createdAt via compareValues; an element that is not a
 * ConversationMessage fails the cast with ClassCastException.
 */
package com.syletia.chat.conversation

import com.syletia.chat.network.models.ConversationMessage
import kotlin.comparisons.compareValues

class ConversationMessageComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues((o1 as ConversationMessage).createdAt, (o2 as ConversationMessage).createdAt)
}
