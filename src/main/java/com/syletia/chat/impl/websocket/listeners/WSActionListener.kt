package com.syletia.chat.impl.websocket.listeners

import com.norravia.common.datetime.OffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Hands the socket's action events to its callback: a conversation's state changed (trashed,
 * saved, read, ...) or a user was blocked or unblocked. Each action belongs to a group whose events
 * cancel each other out (saved/unsaved), so that a receiver can drop an event older than the last
 * one of its group.
 */
class WSActionListener(private val callback: Callback) : ChatEventListener<WSActionListener.WSActionEvent>() {

    interface Callback {
        fun onConversationAction(
            conversationId: String,
            timestamp: OffsetDateTime,
            unreadCounter: Int?,
            wsAction: WSConversationAction
        )

        fun onUserAction(userId: String, timestamp: OffsetDateTime, wsAction: WSUserAction)
    }

    enum class WSActionGroup { TRASH, SAVE, READ_BY_OWNER, READ_BY_RECIPIENT, BLOCK }

    enum class WSConversationAction(val eventType: String, val group: WSActionGroup) {
        TRASHED("conversation_trashed", WSActionGroup.TRASH),
        UNTRASHED("conversation_untrashed", WSActionGroup.TRASH),
        DELETED("conversation_deleted", WSActionGroup.TRASH),
        SAVED("conversation_saved", WSActionGroup.SAVE),
        UNSAVED("conversation_unsaved", WSActionGroup.SAVE),
        READ_BY_OWNER(WSCounterListener.EVENT_CONVERSATION_READ, WSActionGroup.READ_BY_OWNER),
        READ_BY_RECIPIENT("conversation_read_by_recipient", WSActionGroup.READ_BY_RECIPIENT),
    }

    enum class WSUserAction(val eventType: String, val group: WSActionGroup) {
        BLOCKED("user_blocked", WSActionGroup.BLOCK),
        UNBLOCKED("user_unblocked", WSActionGroup.BLOCK),
    }

    /** The payload of an action event: the conversation's or the user's id, when it happened. */
    @Serializable
    data class WSActionEvent(
        @SerialName("conversation_id")
        val conversationId: String? = null,
        @SerialName("user_id")
        val userId: String? = null,
        @Serializable(with = OffsetDateTimeSerializer::class)
        val timestamp: OffsetDateTime,
        @SerialName("unread_counter")
        val unreadCounter: Int? = null,
    )

    override val eventTypes: Set<String> =
        (WSConversationAction.entries.map { it.eventType } + WSUserAction.entries.map { it.eventType }).toSet()
    override val serializer = WSActionEvent.serializer()

    override fun onEventReceived(event: WSActionEvent, eventType: String) {
        WSConversationAction.entries.firstOrNull { it.eventType == eventType }?.let { action ->
            event.conversationId?.let {
                callback.onConversationAction(it, event.timestamp, event.unreadCounter, action)
            }
        }
        WSUserAction.entries.firstOrNull { it.eventType == eventType }?.let { action ->
            event.userId?.let { callback.onUserAction(it, event.timestamp, action) }
        }
    }
}
