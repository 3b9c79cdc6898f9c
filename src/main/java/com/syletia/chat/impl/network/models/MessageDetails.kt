package com.syletia.chat.impl.network.models

import com.syletia.chat.impl.network.newchat.model.ChatAttachment

/** A message that the user writes: its text, its uploaded attachments and its own id. */
data class MessageDetails(
    val text: String,
    val attachments: List<ChatAttachment> = emptyList(),
    val id: String,
)
