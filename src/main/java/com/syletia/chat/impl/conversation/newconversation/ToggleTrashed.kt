/*
 * Flips a conversation's archived state through the use case, then updates local state and reports
 * the outcome through a snackbar.
 */
package com.syletia.chat.impl.conversation.newconversation

import com.syletia.chat.impl.conversation.SnackbarMessage
import com.syletia.chat.impl.network.ConversationAction
import com.syletia.chat.impl.network.models.Conversation
import kotlinx.coroutines.flow.update

internal suspend fun ChatConversationViewModel.toggleTrashed(current: Conversation) {
    // Read from the passed snapshot, so the request asks for the opposite: archived true sends
    // false.
    val isTrashed = current.isArchived
    conversationStateUseCase
        .invoke(ConversationAction.Archived(current.id, !isTrashed))
        .onSuccess {
            // Local state changes only after success, and a null conversation stays null.
            _conversation.update { it?.copy(isArchived = !isTrashed) }
            // The message names the new state: a trashed conversation gets ActionUntrashed.
            _snackbarMessage.send(
                if (isTrashed) SnackbarMessage.ActionUntrashed
                else SnackbarMessage.ActionTrashed
            )
        }
        .onFailure { error ->
            _snackbarMessage.send(SnackbarMessage.Error(error))
        }
}
