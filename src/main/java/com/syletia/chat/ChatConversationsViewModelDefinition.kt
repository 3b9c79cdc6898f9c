/*
 * Supplies ChatConversationsViewModel with a ChatConversationsRepository taken from the Koin
 * scope; that type has no import, so it resolves within com.syletia.chat.
 */
package com.syletia.chat

import com.syletia.chat.myconversations.newlisting.ChatConversationsViewModel
import org.koin.core.scope.Scope

internal object ChatConversationsViewModelDefinition : Function2<Scope, org.koin.core.f.a, ChatConversationsViewModel> {
    override operator fun invoke(koinScope: Scope, it: org.koin.core.f.a): ChatConversationsViewModel {
        return ChatConversationsViewModel(
            chatConversationsRepository = koinScope.get<ChatConversationsRepository>()
        )
    }
}
