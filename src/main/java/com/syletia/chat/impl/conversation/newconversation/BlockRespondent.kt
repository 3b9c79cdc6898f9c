/*
 * Flips the respondent's blocked flag through the block-state use case and, on success, writes the
 * flipped flag into the conversation state; a failure is reported as an error snackbar.
 */
package com.syletia.chat.impl.conversation.newconversation

import com.norravia.common.core.getOrNull
import com.syletia.chat.impl.conversation.SnackbarMessage
import com.syletia.chat.impl.network.models.Conversation
import kotlinx.coroutines.flow.update

internal suspend fun ChatConversationViewModel.blockRespondent(currentConversation: Conversation) {
    val blockedBefore = currentConversation.respondent.isBlocked
    // When getOrNull yields null the function returns at once, with no request and no snackbar.
    val useCase = userBlockedStateChangeUseCase.getOrNull() ?: return
    useCase.invoke(
        currentConversation.respondent.id,
        !blockedBefore
    ).onSuccess {
        _conversation.update { conversation ->
            conversation?.copy(
                respondent = conversation.respondent.copy(
                    isBlocked = !blockedBefore
                )
            )
        }
    }
        .onFailure {
            _snackbarMessage.send(SnackbarMessage.Error(it))
        }
}
