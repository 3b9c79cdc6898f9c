package com.syletia.chat.impl.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A conversation of the chat API. It is Parcelable because the conversation screen hands the
 * changed conversation back to the lists (ChatConversationContract's result).
 */
@Serializable
@Parcelize
data class Conversation(
    val id: String,
    val ad: ConversationAd,
    val respondent: Respondent,
    val messages: List<ConversationMessage> = emptyList(),
    /** Saved ("observed") by the user. */
    @SerialName("is_saved")
    val isObserved: Boolean = false,
    /** In the user's trash ("archived"). */
    @SerialName("is_trashed")
    val isArchived: Boolean = false,
    @SerialName("read_only")
    val isReadOnly: Boolean = false,
    @SerialName("unread_count")
    val unreadCount: Int = 0,
    @SerialName("has_attachment")
    val hasAttachment: Boolean = false,
) : Parcelable {
}
