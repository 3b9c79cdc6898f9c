/*
 * Takes the bookmark state read before the request and stores its opposite in the conversation's
 * observed flag.
 */
package com.syletia.chat.conversation.newconversation

import com.syletia.chat.network.models.Conversation

internal class ApplyBookmarkState(private val observed: Boolean) : (Conversation) -> Unit {
    override fun invoke(current: Conversation) {
        current.observed = !observed
    }
}
