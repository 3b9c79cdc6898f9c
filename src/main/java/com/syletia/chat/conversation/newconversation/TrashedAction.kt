/*
 * Flips a conversation's archived flag through the state use case. On success, it applies the same
 * flip locally and emits a confirmation string. A status payload result is forwarded to the event
 * channel unchanged.
 */
package com.syletia.chat.conversation.newconversation

import app.chat.core.StringRes
import app.chat.core.state.TrashStateRequest
import app.chat.core.state.result.ChatStateResult
import com.syletia.chat.network.models.Conversation

suspend fun trashedAction(
    existingConversation: Conversation,
    viewModel: ChatConversationViewModel
) {
    val isArchivedFlag = existingConversation.archived
    val result = viewModel.conversationStateUseCase(TrashStateRequest.Params(existingConversation.conversationId, archived = !isArchivedFlag))
    if (result is ChatStateResult.Success) {
        viewModel.updateConversationOf(viewModel.conversation) {
            it.archived = !isArchivedFlag
        }
        // For example, archived false was just set to true, so the move-to-trash text is sent;
        // otherwise the restore text is sent.
        val message =
            if (!isArchivedFlag) StringRes.chat_actions_move_to_trash_message
            else StringRes.chat_actions_restore_message

        viewModel.eventChannel.send(message)
    }

    if (result is ChatStateResult.ChatStatusPayload) {
        viewModel.eventChannel.send(result)
    }
}
