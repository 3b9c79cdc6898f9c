package com.syletia.chat.impl.websocket.listeners

import androidx.lifecycle.Lifecycle
import com.syletia.chat.impl.utils.ChatCountersProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.serialization.json.JsonObject

/**
 * Refreshes the unread counter when the socket announces a new message or a conversation read,
 * and when the socket (re)connects, since messages may have come while it was closed. While the
 * app is in the background the socket is closed; a refresh then waits for the app's next start.
 */
class WSCounterListener @Inject constructor(
    private val countersProvider: ChatCountersProvider,
    @ApplicationContext private val appLifecycle: Lifecycle,
) : ChatEventListener<JsonObject>() {
    override val eventTypes: Set<String> = setOf(EVENT_NEW_MESSAGE, EVENT_CONVERSATION_READ)
    override val serializer = JsonObject.serializer()

    override fun onAttached() {
        refreshIfForeground()
    }

    override fun onEventReceived(event: JsonObject, eventType: String) {
        refreshIfForeground()
    }

    private fun refreshIfForeground() {
        if (appLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            countersProvider.refresh()
        }
    }

    companion object {
        const val EVENT_NEW_MESSAGE = "new_message"
        const val EVENT_CONVERSATION_READ = "conversation_read"
    }
}
