package com.syletia.chat.impl.network.newchat.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The conversation that a state change (save, trash, remove) is about. */
@Serializable
data class ConversationEventRequest(@SerialName("conversation_id") val conversationId: String)
