/*
 * Builds a MyConversationsAdapter from a caller-supplied listener and the ChatFormDataProvider
 * registered under the MyConversationsFormConfig type qualifier.
 */
package com.syletia.chat

import com.syletia.chat.myconversations.MyConversationsAdapter
import com.syletia.chat.utils.ChatFormDataProvider
import com.syletia.chat.utils.ChatFormSettings
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object MyConversationsAdapterDefinition : Function2<Scope, org.koin.core.f.a, MyConversationsAdapter> {
    override operator fun invoke(koinScope: Scope, params: org.koin.core.f.a): MyConversationsAdapter {
        // The caller must supply the listener as the first parameter value, because it is not
        // resolved from the scope.
        val (listener: MyConversationsAdapter.Listener) = params
        return MyConversationsAdapter(
            listener = listener,
            formDataProvider = koinScope.get<ChatFormDataProvider>(
                qualifier = TypeQualifier(ChatFormSettings.MyConversationsFormConfig::class)
            )
        )
    }
}
