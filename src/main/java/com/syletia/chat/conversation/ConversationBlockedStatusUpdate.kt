/*
 * Applies a block or unblock result to a conversation status, with a fixed success string resource
 * for each case.
 */
package com.syletia.chat.conversation

import com.syletia.chat.R

internal class ConversationBlockedStatusUpdate(
    private val isBlocked: Boolean,
    private val model: ConversationViewModel
) : Function1<ConversationViewModel.ConversationStatus, Unit> {
    override fun invoke(status: ConversationViewModel.ConversationStatus) {
        if (isBlocked) {
            status.setInfoMessage(R.string.conversation_user_blocked_successfully)
        } else {
            status.setInfoMessage(R.string.conversation_user_unblocked_successfully)
        }
        // Blocked is shown only on the buyer side; unblocking always clears it, whatever
        // isBuyerSideFlag holds.
        status.setBlocked(isBlocked && model.isBuyerSideFlag)
    }
}
