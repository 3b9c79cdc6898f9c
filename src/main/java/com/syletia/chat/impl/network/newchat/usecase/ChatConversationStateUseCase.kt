/*
 * Maps a conversation action onto the matching service call and reports the outcome as a Result
 * instead of throwing. Each action that carries a state picks one of two opposite calls by its
 * boolean, while removal ignores state.
 */
package com.syletia.chat.impl.network.newchat.usecase

import com.norravia.common.util.Mockable
import com.syletia.chat.impl.network.ConversationAction
import com.syletia.chat.impl.network.newchat.NewChatService
import com.syletia.chat.impl.network.newchat.requests.ConversationEventRequest
import com.syletia.chat.impl.network.newchat.requests.RespondentIdRequest
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@Mockable
@ViewModelScoped
class ChatConversationStateUseCase @Inject constructor(
    private val service: NewChatService
) {
    /**
     * Any exception from the service call becomes a failed Result, and success carries Unit
     * because no response body is used.
     */
    suspend operator fun invoke(action: ConversationAction): Result<Unit> {
        return runCatching {
            when (action) {
                is ConversationAction.Observed -> save(action.id, action.state)
                is ConversationAction.Archived -> trash(action.id, action.state)
                is ConversationAction.Blocked -> block(action.id, action.state)
                is ConversationAction.Remove -> service.removeConversation(ConversationEventRequest(action.id))
            }
        }
    }

    /**
     * True saves the conversation and false unsaves it, and both calls take the same request built
     * from the id.
     */
    private suspend fun save(id: String, targetState: Boolean) {
        if (targetState)
            service.saveConversation(
                ConversationEventRequest(id)
            )
        else
            service.unsaveConversation(
                ConversationEventRequest(id)
            )
    }

    private suspend fun trash(id: String, targetState: Boolean) {
        if (targetState)
            service.moveToTrash(
                ConversationEventRequest(id)
            )
        else
            service.restoreFromTrash(
                ConversationEventRequest(
                    id
                )
            )
    }

    /**
     * Blocking wraps the id in a respondent request, while unblocking passes the bare id to the
     * service.
     */
    private suspend fun block(id: String, targetState: Boolean) {
        if (targetState)
            service.blockRespondent(RespondentIdRequest(respondentId = id))
        else
            service.unblockRespondent(id)
    }
}
