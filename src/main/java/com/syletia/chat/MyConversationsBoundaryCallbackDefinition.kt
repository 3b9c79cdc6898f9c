/*
 * Builds MyConversationsBoundaryCallback from a CoroutineScope given by the caller together with
 * the conversations DAO, dispatchers, three network use cases and a form data provider, all
 * resolved from the Koin scope. The DAO and the fetch use cases are handed over together, so one
 * callback holds both local storage access and remote fetching.
 */
package com.syletia.chat

import com.norravia.common.coroutines.AppDispatchers
import com.syletia.chat.database.MyConversationsBoundaryCallback
import com.syletia.chat.database.MyConversationsDao
import com.syletia.chat.network.usecase.FetchAdUseCase
import com.syletia.chat.network.usecase.FetchUserStatusesUseCase
import com.syletia.chat.network.usecase.MyConversationsFetchUseCase
import com.syletia.chat.utils.ChatFormDataProvider
import com.syletia.chat.utils.ChatFormSettings
import kotlinx.coroutines.CoroutineScope
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object MyConversationsBoundaryCallbackDefinition : Function2<Scope, org.koin.core.f.a, MyConversationsBoundaryCallback> {
    override operator fun invoke(koinScope: Scope, params: org.koin.core.f.a): MyConversationsBoundaryCallback {
        // The CoroutineScope is the first destructured value of params, so each caller decides
        // which scope the callback receives instead of getting one through Koin.
        val (scope: CoroutineScope) = params
        return MyConversationsBoundaryCallback(
            scope = scope,
            myConversationsDao = koinScope.get<MyConversationsDao>(),
            dispatchers = koinScope.get<AppDispatchers>(),
            myConversationsFetchUseCase = koinScope.get<MyConversationsFetchUseCase>(),
            fetchUserStatusesUseCase = koinScope.get<FetchUserStatusesUseCase>(),
            fetchAdUseCase = koinScope.get<FetchAdUseCase>(),
            myConversationsFormDataProvider = koinScope.get<ChatFormDataProvider>(
                qualifier = TypeQualifier(ChatFormSettings.MyConversationsFormConfig::class)
            )
        )
    }
}
