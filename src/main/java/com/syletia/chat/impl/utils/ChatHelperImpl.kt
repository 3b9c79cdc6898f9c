package com.syletia.chat.impl.utils

import com.syletia.chat.ChatHelper
import com.syletia.chat.ChatNetworkConfig
import com.syletia.chat.eventbus.ChatEvent
import com.syletia.chat.impl.database.ChatDatabases
import com.syletia.chat.impl.utils.eventbus.ChatEventBus
import com.syletia.chat.impl.websocket.ChatWebSocketService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The chat as the host app sees it: the unread counter, the socket's life across login and logout,
 * and whether a chat push is shown (not for the conversation on screen, which gets it instead).
 */
@Singleton
class ChatHelperImpl @Inject constructor(
    private val webSocketService: ChatWebSocketService,
    private val chatDatabases: ChatDatabases,
    private val countersProvider: ChatCountersProvider,
    private val activeConversationCache: ActiveConversationCache,
    private val chatNetworkConfig: ChatNetworkConfig,
) : ChatHelper {

    override val unreadCounter: StateFlow<Int>
        get() = countersProvider.unreadCounter

    override fun initWebSocket() {
        webSocketService.initialize(chatNetworkConfig)
        webSocketService.openConnection()
    }

    override fun shouldRenderChatNotification(conversationId: String?): Boolean =
        !activeConversationCache.isActive(conversationId)

    override suspend fun onLogin() {
        countersProvider.refresh()
        webSocketService.openConnection()
    }

    override suspend fun onLogout() {
        webSocketService.closeConnection(REASON_LOGOUT)
        countersProvider.reset()
        chatDatabases.clearAll()
    }

    override fun onChatNotificationReceived(conversationId: String?) {
        countersProvider.refresh()
        activeConversationCache.pushReceivedCallback?.onPushReceived(conversationId)
    }

    override fun subscribeChatEvent(scope: CoroutineScope, onEvent: (ChatEvent) -> Unit) {
        ChatEventBus.subscribe(scope, onEvent)
    }

    private companion object {
        const val REASON_LOGOUT = "logout"
    }
}
