package com.norravia.chat.widgets.message

import com.norravia.common.util.Tracker
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Tracks the chat's widget messages: which were shown on screen, and the options picked in them. */
@Singleton
class MessagesTracker @Inject constructor(private val tracker: Tracker) {

    private val displayed = MutableStateFlow<List<String>>(emptyList())

    /** The ids of the messages shown on screen. */
    val messagesDisplayed: StateFlow<List<String>> = displayed

    fun setMessagesDisplayed(messageIds: List<String>) {
        displayed.value = messageIds
    }

    fun trackMessageDisplayed(event: String, conversationId: String, questionId: String) =
        tracker.trackEvent(event, "conversation_id" to conversationId, "question_id" to questionId)

    fun trackOptionSelected(event: String, conversationId: String, questionId: String, optionId: String) =
        tracker.trackEvent(
            event,
            "conversation_id" to conversationId,
            "question_id" to questionId,
            "option_id" to optionId
        )
}
