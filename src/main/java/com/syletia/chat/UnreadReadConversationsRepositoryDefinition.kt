/*
 * Builds UnreadReadConversationsRepository from dispatchers, the buying and selling conversation
 * databases and ChatConversationsNetwork, all taken from the Koin scope, plus a CoroutineScope
 * supplied by the caller.
 */
package com.syletia.chat

import com.norravia.common.coroutines.AppDispatchers
import com.syletia.chat.database.ChatBuyingDb
import com.syletia.chat.database.ChatSellingDb
import com.syletia.chat.myconversations.newlisting.repository.ChatConversationsNetwork
import com.syletia.chat.myconversations.newlisting.repository.UnreadReadConversationsRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope

internal object UnreadReadConversationsRepositoryDefinition : Function2<Scope, org.koin.core.f.a, UnreadReadConversationsRepository> {
    override operator fun invoke(koinScope: Scope, params: org.koin.core.f.a): UnreadReadConversationsRepository {
        // The CoroutineScope must be the first destructured value of params, so each resolution
        // can receive a different scope.
        val (scope: CoroutineScope) = params
        return UnreadReadConversationsRepository(
            dispatchers = koinScope.get<AppDispatchers>(),
            chatBuyingDb = koinScope.get<ChatBuyingDb>(),
            chatSellingDb = koinScope.get<ChatSellingDb>(),
            network = koinScope.get<ChatConversationsNetwork>(),
            scope = scope
        )
    }
}
