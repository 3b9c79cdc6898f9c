/*
 * Fetches one conversation through the chat API, choosing the endpoint by the request variant and
 * logging the request to the bug tracker first; the call runs inside the execute block that
 * UseCase supplies.
 */
package com.syletia.chat.network.usecase

import app.chat.domain.base.usecase.ConversationRequest
import app.chat.domain.base.usecase.UseCase
import app.common.core.logging.BugTracker
import com.syletia.chat.network.ChatApiService

open class ConversationFetchUseCase(private val restApiDataProvider: ChatApiService,
                                    private val bugTracker: BugTracker) : UseCase {
    open suspend operator fun invoke(params: ConversationRequest) = execute {
        when (params) {
            is ConversationRequest.ByIdWithParams -> {
                // ByIdWithParams is logged whole through its toString, while ById logs only its
                // id.
                bugTracker.log(params.toString())
                restApiDataProvider.getConversation(params.id, params.options)
            }
            is ConversationRequest.ById -> {
                bugTracker.log("conversationId: ${params.conversationId}")
                restApiDataProvider.getConversation(params.conversationId)
            }
        }
    }

}
