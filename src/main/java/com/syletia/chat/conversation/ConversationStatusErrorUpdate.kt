/*
 * Shows an error on the status: the given message, or the generic error string resource when it is
 * null.
 */
package com.syletia.chat.conversation

import com.syletia.chat.R

internal class ConversationStatusErrorUpdate(
    private val errorMessage: Any?
) : Function1<ConversationViewModel.ConversationStatus, Unit> {
    override fun invoke(status: ConversationViewModel.ConversationStatus) {
        status.setInfoMessage(errorMessage ?: R.string.conversation_error_occured)
    }
}
