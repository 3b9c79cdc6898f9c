/*
 * Toggles the conversation's saved state by sending a Bookmark request for the opposite of the
 * observed flag. On success it flips the local flag and emits a saved or cleared message, while a
 * status payload result goes to the event channel as is.
 */
package com.syletia.chat.conversation.newconversation

import chat.core.lib.R
import chat.core.lib.data.TrashStateRequest
import chat.core.lib.data.state.ChatStateResult
import com.syletia.chat.network.models.Conversation

@Suppress("FunctionName")
private suspend fun bookmarkedActionCoroutine(
    current: Conversation,
    model: ChatConversationViewModel
) {
    val bookmarked = current.observed

    when (val result =
        model.conversationStateUseCase.execute(TrashStateRequest.Bookmark(current.conversationId, !bookmarked))) {
        is ChatStateResult.Success -> {
            // Given the flag as it was before the request, which ApplyBookmarkState inverts.
            model.conversation.updateConversationOf(ApplyBookmarkState(bookmarked))

            model.eventChannel.send(
                if (!bookmarked) {
                    R.string.chat_actions_saved_message
                } else {
                    R.string.chat_actions_clear_saved_message
                }
            )
        }
        is ChatStateResult.ChatStatusPayload -> {
            model.eventChannel.send(result)
        }
    }
}
