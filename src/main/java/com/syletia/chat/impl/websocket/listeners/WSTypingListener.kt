package com.syletia.chat.impl.websocket.listeners

import com.syletia.chat.impl.websocket.models.WSTypingEvent
import kotlinx.serialization.KSerializer

/** Hands the socket's typing events to its callback, the kind (start or stop) taken from the event's type. */
class WSTypingListener(private val callback: Callback) : ChatEventListener<WSTypingEvent>() {

    interface Callback {
        fun onTypingEvent(event: WSTypingEvent)
    }

    override val eventTypes: Set<String> = TypingEventType.entries.map { it.value }.toSet()
    override val serializer: KSerializer<WSTypingEvent> = WSTypingEvent.serializer()

    override fun onEventReceived(event: WSTypingEvent, eventType: String) {
        callback.onTypingEvent(event.copy(eventType = TypingEventType.fromValue(eventType)))
    }

    enum class TypingEventType(val value: String) {
        Start("typing_started"), Stop("typing_stopped");

        companion object {
            /** An unknown type ends the indicator rather than starting one. */
            fun fromValue(value: String?): TypingEventType = entries.firstOrNull { it.value == value } ?: Stop
        }
    }
}
