/*
 * Toggles the conversation's observed flag through the conversation-state use case, then updates
 * the local conversation and confirms with a saved or unsaved snackbar, or shows an error snackbar
 * on failure.
 */
package com.syletia.chat.impl.conversation.newconversation

import com.syletia.chat.impl.conversation.SnackbarMessage
import com.syletia.chat.impl.network.ConversationAction
import com.syletia.chat.impl.network.models.Conversation
import kotlinx.coroutines.flow.update

internal suspend fun ChatConversationViewModel.bookmarkConversation(currentConversation: Conversation) {
    val isSaved = currentConversation.isObserved
    conversationStateUseCase.invoke(
        ConversationAction.Observed(
            currentConversation.id,
            !isSaved
        )
    )
        .onSuccess {
            // If the conversation state is null at this point, it stays null.
            _conversation.update { conversation ->
                conversation?.copy(
                    isObserved = !isSaved
                )
            }
            _snackbarMessage.send(if (!isSaved) SnackbarMessage.ActionSaved else SnackbarMessage.ActionUnsaved)
        }
        .onFailure {
            _snackbarMessage.send(SnackbarMessage.Error(it))
        }
}
