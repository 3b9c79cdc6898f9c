package com.syletia.chat.impl.utils

/** The id of the conversation a shown chat screen displays, or null when it shows none yet. */
fun interface ActiveConversationIdProvider {
    fun getActiveConversationId(): String?
}
