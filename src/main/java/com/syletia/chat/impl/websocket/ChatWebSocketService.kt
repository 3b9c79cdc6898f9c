package com.syletia.chat.impl.websocket

import com.syletia.chat.ChatNetworkConfig
import com.syletia.chat.impl.websocket.listeners.ChatEventListener

/**
 * The chat's web socket: open while the user is logged in and the app is in the foreground; the
 * registered listeners get its events.
 */
interface ChatWebSocketService {

    /** Sets the service up with where and how to connect; before that it opens nothing. */
    fun initialize(config: ChatNetworkConfig)

    fun openConnection()

    fun closeConnection(reason: String)

    fun registerListeners(vararg listeners: ChatEventListener<*>)

    fun unregisterListeners(vararg listeners: ChatEventListener<*>)

    fun isConnected(): Boolean
}
