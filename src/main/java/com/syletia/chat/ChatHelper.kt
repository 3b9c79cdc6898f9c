/*
 * Describes the chat service other modules talk to: it exposes the unread count as observable
 * state and reacts to session and notification events, while the companion builds deeplink
 * intents.
 */
package com.syletia.chat

import android.content.Context
import android.content.Intent
import com.syletia.chat.eventbus.ChatEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface ChatHelper {

    companion object {
        const val TYPE_REAL_ESTATE = "real_estate"
        const val TYPE_JOB = "job"
        const val TYPE_AUTOMOTIVE = "automotive"

        fun getDeeplinkIntent(
            context: Context,
            adId: String?,
            conversationId: String?,
        ): Intent {
            // Goes through ChatConversationContract with Source.Deeplink and no buyer or
            // touch-point page, and null ids are simply left out of the extras.
            return ChatConversationContract.createIntent(
                context,
                ChatConversationContract.Params(
                    conversationId = conversationId,
                    adId = adId,
                    source = ChatConversationContract.Source.Deeplink
                )
            )
        }
    }

    val unreadCounter: StateFlow<Int>

    fun initWebSocket()

    fun shouldRenderChatNotification(conversationId: String?): Boolean

    suspend fun onLogin()

    suspend fun onLogout()

    fun onChatNotificationReceived(conversationId: String?)

    fun subscribeChatEvent(scope: CoroutineScope, onEvent: (ChatEvent) -> Unit)
}
