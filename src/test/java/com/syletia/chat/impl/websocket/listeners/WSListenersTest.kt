/*
 * Feeds raw socket events to the message and action listeners and records, in order, which
 * callback each one reached and with what. Events whose type a listener does not handle, or whose
 * payload lacks the needed ids, leave no record.
 */
package com.syletia.chat.impl.websocket.listeners

import com.syletia.chat.impl.websocket.models.WSConversationMessage
import com.syletia.chat.impl.websocket.models.WSEvent
import java.time.OffsetDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.junit.Assert.assertEquals
import org.junit.Test

class WSListenersTest {

    private val calls = mutableListOf<String>()

    /**
     * One object serves both listeners, so both tests share the same recording.
     */
    private val callback = object : WSMessageListener.Callback, WSActionListener.Callback {
        override fun onMessageSent(message: WSConversationMessage) { calls += "sent ${message.messageId} in ${message.conversationId}" }
        override fun onNewMessage(message: WSConversationMessage) { calls += "new ${message.messageId}" }
        override fun onConnectionOpened() { calls += "opened" }
        override fun onConversationAction(conversationId: String, timestamp: OffsetDateTime, unreadCounter: Int?, wsAction: WSActionListener.WSConversationAction) {
            calls += "$wsAction $conversationId $unreadCounter at ${timestamp.toEpochSecond()}"
        }
        override fun onUserAction(userId: String, timestamp: OffsetDateTime, wsAction: WSActionListener.WSUserAction) {
            calls += "$wsAction $userId"
        }
    }

    private fun event(type: String, payload: String) = WSEvent(type, Json.parseToJsonElement(payload) as JsonElement)

    @Test
    fun `message events reach the callback by type, and attaching to an open socket counts as a connection`() {
        val listener = WSMessageListener(callback)
        val message = """{"conversation_id":"c1","message_id":"m1","created_at":"2024-01-31T10:15:30+01:00","text":"hi"}"""
        listener.dispatchEvent(event("message_sent", message))
        listener.dispatchEvent(event("new_message", message))
        // conversation_saved is not a message event, so this listener ignores it.
        listener.dispatchEvent(event("conversation_saved", message))
        listener.dispatchEvent(event("new_message", """{"text":"no ids"}"""))
        listener.onAttached()
        assertEquals(listOf("sent m1 in c1", "new m1", "opened"), calls)
    }

    @Test
    fun `action events name the conversation or the user they are about, and one without its id is dropped`() {
        val listener = WSActionListener(callback)
        // The timestamp is 100 seconds past the epoch, recorded as at 100.
        listener.dispatchEvent(event("conversation_trashed", """{"conversation_id":"c1","timestamp":"1970-01-01T00:01:40Z","unread_counter":3}"""))
        listener.dispatchEvent(event("conversation_read", """{"conversation_id":"c2","timestamp":"1970-01-01T00:01:40Z"}"""))
        listener.dispatchEvent(event("user_blocked", """{"user_id":"u1","timestamp":"1970-01-01T00:01:40Z"}"""))
        // user_unblocked needs user_id; a conversation_id alone gets the event dropped.
        listener.dispatchEvent(event("user_unblocked", """{"conversation_id":"c1","timestamp":"1970-01-01T00:01:40Z"}"""))
        // conversation_read maps to READ_BY_OWNER, and a missing unread_counter comes through as
        // null.
        assertEquals(listOf("TRASHED c1 3 at 100", "READ_BY_OWNER c2 null at 100", "BLOCKED u1"), calls)
    }
}
