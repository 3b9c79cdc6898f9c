package com.syletia.chat.models

/** A chat user's profile as the chat shows it, with whether they are online now. */
data class ChatUser(
    val id: String,
    val uuid: String? = null,
    val name: String? = null,
    val isOnline: Boolean = false,
    val lastSeen: java.time.OffsetDateTime? = null,
    /** The user's profile page; null when it is not public. */
    val url: String? = null,
)
