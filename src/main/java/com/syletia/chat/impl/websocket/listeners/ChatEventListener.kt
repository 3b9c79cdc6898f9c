package com.syletia.chat.impl.websocket.listeners

import com.syletia.chat.impl.websocket.models.WSEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** Receives the socket's events of its types, their payload decoded with its serializer. */
abstract class ChatEventListener<M : Any> {
    abstract val eventTypes: Set<String>
    abstract val serializer: KSerializer<M>

    open fun onAttached() {}

    abstract fun onEventReceived(event: M, eventType: String)

    fun dispatchEvent(event: WSEvent) {
        // Events of other types, or without a payload, are not for this listener; a payload that
        // does not decode is dropped.
        val payload = event.payload.takeIf { event.type in eventTypes } ?: return
        runCatching { json.decodeFromJsonElement(serializer, payload) }
            .getOrNull()
            ?.let { onEventReceived(it, event.type) }
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
