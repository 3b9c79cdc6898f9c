/*
 * Takes the block state read before the request and writes its opposite onto the conversation's
 * respondent.
 */
package com.syletia.chat.conversation.newconversation

import com.syletia.chat.network.models.Conversation

internal class ApplyBlockedState(private val blocked: Boolean) : (Conversation) -> Unit {
    override fun invoke(current: Conversation) {
        current.respondent.isBlocked = !blocked
    }
}
