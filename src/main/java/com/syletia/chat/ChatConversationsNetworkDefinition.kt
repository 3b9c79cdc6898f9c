/*
 * Assembles ChatConversationsNetwork from five use cases and a form data provider, all resolved
 * from the Koin scope. More than one ChatFormDataProvider binding is looked up in this package, so
 * the provider used here is the one registered under the ChatFormConfig type qualifier.
 */
package com.syletia.chat

import com.syletia.chat.myconversations.newlisting.repository.ChatConversationsNetwork
import com.syletia.chat.network.newchat.usecase.ChatConversationStateUseCase
import com.syletia.chat.network.usecase.ConversationStateChangeUseCase
import com.syletia.chat.network.usecase.FetchAdUseCase
import com.syletia.chat.network.usecase.FetchUserStatusesUseCase
import com.syletia.chat.network.usecase.MyConversationsFetchUseCase
import com.syletia.chat.utils.ChatFormDataProvider
import com.syletia.chat.utils.ChatFormSettings
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object ChatConversationsNetworkDefinition : Function2<Scope, org.koin.core.f.a, ChatConversationsNetwork> {
    override operator fun invoke(koinScope: Scope, it: org.koin.core.f.a): ChatConversationsNetwork {
        return ChatConversationsNetwork(
            myConversationsFetchUseCase = koinScope.get<MyConversationsFetchUseCase>(),
            fetchUserStatusesUseCase = koinScope.get<FetchUserStatusesUseCase>(),
            fetchAdUseCase = koinScope.get<FetchAdUseCase>(),
            conversationStateChangeUseCase = koinScope.get<ConversationStateChangeUseCase>(),
            conversationStateUseCase = koinScope.get<ChatConversationStateUseCase>(),
            formDataProvider = koinScope.get<ChatFormDataProvider>(
                qualifier = TypeQualifier(ChatFormSettings.ChatFormConfig::class)
            )
        )
    }
}
