/*
 * Turns a trash-state request into a single chat API call. Each flag variant picks the mark or
 * unmark endpoint by its enabled value, Remove deletes the conversation, and the call runs inside
 * executeEmpty from UseCase.
 */
package com.syletia.chat.network.usecase

import app.chat.domain.base.TrashStateRequest
import app.chat.domain.base.usecase.UseCase
import com.syletia.chat.network.ChatApiService

open class ConversationStateChangeUseCase(
    private val restApiDataProvider: ChatApiService
) : UseCase {
    open suspend operator fun invoke(action: TrashStateRequest) = executeEmpty {
       when(action){
           is TrashStateRequest.Observed -> {
               if(action.enabled) restApiDataProvider.markConversationAsObserved(action.conversationId)
               else restApiDataProvider.unmarkConversationAsObserved(action.conversationId)
           }
           is TrashStateRequest.Params -> {
               // The Params variant maps to the archive endpoints.
               if(action.enabled) restApiDataProvider.markConversationAsArchived(action.conversationId)
               else restApiDataProvider.unmarkConversationAsArchived(action.conversationId)
           }
           is TrashStateRequest.Blocked -> {
               if(action.enabled) restApiDataProvider.markConversationAsBlocked(action.conversationId)
               else restApiDataProvider.unmarkConversationAsBlocked(action.conversationId)
           }
           is TrashStateRequest.Remove -> {
                restApiDataProvider.removeConversation(action.conversationId)
           }
           else -> throw UnsupportedOperationException()
       }
    }
}
