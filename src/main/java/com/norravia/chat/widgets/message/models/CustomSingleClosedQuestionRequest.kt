package com.norravia.chat.widgets.message.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** The answer to a single closed question message, sent to the question's destination. */
@Serializable
data class CustomSingleClosedQuestionRequest(
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("message_id") val messageId: String,
    @SerialName("question_id") val questionId: String,
    @SerialName("option_id") val optionId: String,
    val value: JsonElement,
)
