/*
 * Forwards websocket typing-started and typing-stopped events to a callback, stamping each event
 * with its type parsed from the websocket event type.
 */
package com.syletia.chat.websocket.listeners

import com.syletia.chat.websocket.models.WSTypingEvent
import kotlinx.serialization.KSerializer

internal class WSTypingListener(private val callback: TypingCallback) : ChatEventListener<WSTypingEvent>() {
    override val eventTypes: Set<String> = setOf(
        TypingEventType.Start.value,
        TypingEventType.Stop.value,
    )
    override val serializer: KSerializer<WSTypingEvent> = WSTypingEvent.serializer()

    override fun onEventReceived(event: WSTypingEvent, eventType: String) {
        callback.onTyping(event.copy(eventType = TypingEventType.fromValue(eventType)))
    }

    fun interface TypingCallback {
        fun onTyping(event: WSTypingEvent)
    }

    enum class TypingEventType(val value: String) {
        Start("typing_started"), Stop("typing_stopped");

        companion object {
            fun fromValue(value: String?): TypingEventType {
                // Anything other than the two known values, including null, falls back to Stop,
                // while "typing_started" gives Start.
                return values().firstOrNull { it.value == value } ?: Stop
            }
        }
    }
}
