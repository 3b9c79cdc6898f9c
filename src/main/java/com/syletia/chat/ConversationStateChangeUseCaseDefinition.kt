/*
 * Wraps the ChatApiService resolved from the Koin scope in a ConversationStateChangeUseCase; the
 * second invoke argument is ignored, so callers pass no parameters.
 */
package com.syletia.chat

import com.syletia.chat.network.ChatApiService
import com.syletia.chat.network.usecase.ConversationStateChangeUseCase
import org.koin.core.scope.Scope

internal object ConversationStateChangeUseCaseDefinition : Function2<Scope, org.koin.core.f.a, ConversationStateChangeUseCase> {
    override operator fun invoke(koinScope: Scope, it: org.koin.core.f.a): ConversationStateChangeUseCase {
        return ConversationStateChangeUseCase(
            chatApiService = koinScope.get<ChatApiService>()
        )
    }
}
