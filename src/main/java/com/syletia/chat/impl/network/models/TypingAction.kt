package com.syletia.chat.impl.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Tells the respondent that the user started or stopped typing in a conversation. */
@Serializable
data class TypingAction(
    val type: TypingActionType,
    @SerialName("respondent_id")
    val respondentId: String,
    @SerialName("conversation_id")
    val conversationId: String,
) {
    @Serializable
    enum class TypingActionType {
        @SerialName("typing_started") Start,
        @SerialName("typing_stopped") Stop,
    }
}
