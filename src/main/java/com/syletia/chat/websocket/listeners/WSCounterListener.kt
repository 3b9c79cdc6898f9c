/*
 * Handles websocket new_message events by marking the chat as having a new message, refreshing
 * stored conversations in the background and recording a tracking event.
 */
package com.syletia.chat.websocket.listeners

import android.content.Context
import com.syletia.chat.websocket.models.WSCounterMessage
import app.core.common.coroutines.CoroutineDispatchers
import app.core.common.tracking.Tracker
import app.chat.base.db.ConversationsDao
import app.chat.base.helpers.ChatHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer

internal open class WSCounterListener(
    private val context: Context,
    private val tracker: Tracker,
    private val myConversationsDao: ConversationsDao,
    private val dispatchers: CoroutineDispatchers,
) : ChatEventListener<WSCounterMessage>() {
    override val eventTypes: Set<String> = setOf("new_message")
    override val serializer: KSerializer<WSCounterMessage> = WSCounterMessage.serializer()

    override fun onEventReceived(event: WSCounterMessage, eventType: String) {
        ChatHelper.markNewMessage(context, event.chatId)
        // On GlobalScope, the refresh can keep running after this listener is gone, and the
        // tracking call below runs without waiting for it to finish.
        GlobalScope.launch(dispatchers.io()) {
            myConversationsDao.refresh()
        }
        tracker.trackEvent("websocket_new_message", "conversation_id" to event.conversationId)
    }
}
