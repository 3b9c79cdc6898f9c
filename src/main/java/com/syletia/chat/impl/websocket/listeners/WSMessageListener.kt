package com.syletia.chat.impl.websocket.listeners

import com.syletia.chat.impl.websocket.models.WSConversationMessage

/**
 * Hands the socket's message events to its callback: a message the user sent, a new message to
 * them, and the socket being (re)connected (messages may have come while it was closed).
 */
class WSMessageListener(private val callback: Callback) : ChatEventListener<WSConversationMessage>() {

    interface Callback {
        fun onMessageSent(message: WSConversationMessage)
        fun onNewMessage(message: WSConversationMessage)
        /** The socket (re)connected; nothing to do by default. */
        fun onConnectionOpened() {}
    }

    override val eventTypes: Set<String> = setOf(EVENT_MESSAGE_SENT, EVENT_NEW_MESSAGE)
    override val serializer = WSConversationMessage.serializer()

    override fun onAttached() {
        callback.onConnectionOpened()
    }

    override fun onEventReceived(event: WSConversationMessage, eventType: String) {
        when (eventType) {
            EVENT_MESSAGE_SENT -> callback.onMessageSent(event)
            else -> callback.onNewMessage(event)
        }
    }

    companion object {
        const val EVENT_MESSAGE_SENT = "message_sent"
        const val EVENT_NEW_MESSAGE = WSCounterListener.EVENT_NEW_MESSAGE
    }
}
