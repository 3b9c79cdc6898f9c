/*
 * Base for websocket listeners: onMessage filters an event by type, decodes its JSON payload into
 * M and passes the result to onEventReceived.
 */
package com.syletia.chat.websocket.listeners

import com.syletia.chat.websocket.models.WSEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

internal abstract class ChatEventListener<M : Any> {
    abstract val eventTypes: Set<String>
    abstract val serializer: KSerializer<M>

    open fun onAttached() {}
    abstract fun onEventReceived(event: M, eventType: String)

    fun onMessage(event: WSEvent) {
        val payload = event.payload.takeIf { event.type in eventTypes } ?: return
        // A decode failure is swallowed and the event is dropped, and unknown keys are ignored
        // rather than failing the decode.
        runCatching {
            Json {
                ignoreUnknownKeys = true
            }.decodeFromJsonElement(serializer, payload)
        }.getOrNull()?.let {
            onEventReceived(it, event.type)
        }
    }

    companion object
}
