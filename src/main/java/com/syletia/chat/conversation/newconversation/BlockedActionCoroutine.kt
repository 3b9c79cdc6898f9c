/*
 * Toggles the respondent's block state by sending a Block request for the opposite of the current
 * flag. On success it flips the local flag and emits a blocked or unblocked message, while a
 * status payload result goes to the event channel as is.
 */
package com.syletia.chat.conversation.newconversation

import chat.core.lib.R
import chat.core.lib.data.TrashStateRequest
import chat.core.lib.data.state.ChatStateResult
import com.syletia.chat.network.models.Conversation

@Suppress("FunctionName")
private suspend fun blockedActionCoroutine(
    current: Conversation,
    model: ChatConversationViewModel
) {
    val blocked = current.respondent.isBlocked

    when (val result = model.conversationStateUseCase.execute(TrashStateRequest.Block(current.respondent.id, !blocked))) {
        is ChatStateResult.Success -> {
            // Given the flag as it was before the request, which ApplyBlockedState inverts.
            model.conversation.updateConversationOf(ApplyBlockedState(blocked))

            model.eventChannel.send(
                if (!blocked) {
                    R.string.conversation_user_blocked_successfully
                } else {
                    R.string.conversation_user_unblocked_successfully
                }
            )
        }
        is ChatStateResult.ChatStatusPayload -> {
            model.eventChannel.send(result)
        }
    }
}
