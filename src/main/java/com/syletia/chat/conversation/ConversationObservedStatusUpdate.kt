/*
 * Applies an observe or unobserve result to a conversation status, taking the info message from
 * the new-chat-look experiment variant for the observed or unobserved label.
 */
package com.syletia.chat.conversation

import com.syletia.chat.NewChatLookExperiment

internal class ConversationObservedStatusUpdate(
    private val isObserved: Boolean,
    private val model: ConversationViewModel
) : Function1<ConversationViewModel.ConversationStatus, Unit> {
    override fun invoke(status: ConversationViewModel.ConversationStatus) {
        status.setInfoMessage(
            if (isObserved) {
                model.newChatLookExperiment.getVariant(
                    NewChatLookExperiment.ExperimentationLabel.OBSERVED_MESSAGE
                )
            } else {
                model.newChatLookExperiment.getVariant(
                    NewChatLookExperiment.ExperimentationLabel.UNOBSERVED_MESSAGE
                )
            }
        )
        // The flag follows the message, both driven by the same isObserved value.
        status.setObserved(isObserved)
    }
}
