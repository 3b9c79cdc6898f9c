package com.syletia.chat.impl.network.newchat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's chat counters: conversations with unread messages. */
@Serializable
data class ChatCounters(
    @SerialName("unread")
    val unread: Int = 0,
)
