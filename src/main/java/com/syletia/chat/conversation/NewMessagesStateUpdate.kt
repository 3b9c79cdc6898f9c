/*
 * Refreshes the archived, observed, read-only and blocked flags from a conversation; unlike the
 * success update, it leaves the user profile untouched.
 */
package com.syletia.chat.conversation

import com.syletia.chat.network.models.Conversation

internal class NewMessagesStateUpdate(
    private val conversation: Conversation,
    private val model: ConversationViewModel
) : Function1<ConversationViewModel.ConversationStatus, Unit> {
    override fun invoke(status: ConversationViewModel.ConversationStatus) {
        status.setArchived(conversation.archived)
        status.setObserved(conversation.observed)
        status.setReadOnly(conversation.readOnly)
        // Blocked counts only on the buyer side.
        status.setBlocked(conversation.respondent.blocked && model.isBuyerSideFlag)
    }
}
