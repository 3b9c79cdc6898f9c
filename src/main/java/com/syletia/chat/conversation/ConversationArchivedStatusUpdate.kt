/*
 * Applies an archive-or-restore result to a conversation status, choosing the info message from
 * the new-chat-look experiment by label before setting the archived flag.
 */
package com.syletia.chat.conversation

import com.syletia.chat.NewChatLookExperiment

internal class ConversationArchivedStatusUpdate(
    private val isArchived: Boolean,
    private val model: ConversationViewModel
) : Function1<ConversationViewModel.ConversationStatus, Unit> {
    override fun invoke(status: ConversationViewModel.ConversationStatus) {
        status.setInfoMessage(
            if (isArchived) {
                model.newChatLookExperiment.getVariant(
                    NewChatLookExperiment.ExperimentationLabel.TRASHED_MESSAGE
                )
            } else {
                model.newChatLookExperiment.getVariant(
                    NewChatLookExperiment.ExperimentationLabel.RESTORED_MESSAGE
                )
            }
        )
        // Set after the message, so both reflect the same isArchived value passed at construction.
        status.setArchived(isArchived)
    }
}
