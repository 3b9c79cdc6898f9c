/*
 * Removes the given message by assigning back a new collection built from the conversation's
 * messages without it, leaving the other messages in place.
 */
package com.syletia.chat.conversation.newconversation

import com.syletia.chat.network.models.Conversation
import com.syletia.chat.network.models.ConversationMessage

private class RemoveUndeliveredMessage(private val message: ConversationMessage) :
    (Conversation) -> Unit {
    override fun invoke(current: Conversation) {
        current.messages = current.messages - message
    }
}
