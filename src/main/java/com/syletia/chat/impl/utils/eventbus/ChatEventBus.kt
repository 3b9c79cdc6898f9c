package com.syletia.chat.impl.utils.eventbus

import com.syletia.chat.eventbus.ChatEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The chat screens publish their UI events here; the host app subscribes through
 * ChatHelper.subscribeChatEvent. Events published while nobody collects are not kept.
 */
object ChatEventBus {
    private val _events = MutableSharedFlow<ChatEvent>(extraBufferCapacity = EVENTS_BUFFER)
    val events: SharedFlow<ChatEvent> = _events.asSharedFlow()

    suspend fun publish(event: ChatEvent) {
        _events.emit(event)
    }

    fun subscribe(scope: CoroutineScope, onEvent: (ChatEvent) -> Unit): Job =
        scope.launch { events.collect { onEvent(it) } }

    private const val EVENTS_BUFFER = 64
}
