/*
 * Builds a ChatConversationsAdapter whose listener comes from the caller's parameters rather than
 * from the Koin scope.
 */
package com.syletia.chat

import com.syletia.chat.myconversations.newlisting.ChatConversationsAdapter
import org.koin.core.scope.Scope

internal object ChatConversationsAdapterDefinition : Function2<Scope, org.koin.core.f.a, ChatConversationsAdapter> {
    override operator fun invoke(koinScope: Scope, params: org.koin.core.f.a): ChatConversationsAdapter {
        // The listener is taken from the first destructured value of params.
        val (listener: ChatConversationsAdapter.Listener) = params
        return ChatConversationsAdapter(listener = listener)
    }
}
