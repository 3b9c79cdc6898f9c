/*
 * Copies a fetched conversation's archived, observed and read-only flags and the fetched user
 * profile onto the status.
 */
package com.syletia.chat.conversation

import com.syletia.chat.network.models.Conversation
import com.syletia.chat.network.models.UserProfile

internal class ConversationSuccessUpdate(
    private val conversation: Conversation,
    private val model: ConversationViewModel,
    private val userProfileModel: UserProfile
) : Function1<ConversationViewModel.ConversationStatus, Unit> {
    override fun invoke(status: ConversationViewModel.ConversationStatus) {
        status.setArchived(conversation.archived)
        status.setObserved(conversation.observed)
        status.setReadOnly(conversation.readOnly)
        // The respondent's blocked flag counts only on the buyer side, as in the block update.
        status.setBlocked(conversation.respondent.blocked && model.isBuyerSideFlag)
        status.setUserProfile(userProfileModel)
    }
}
