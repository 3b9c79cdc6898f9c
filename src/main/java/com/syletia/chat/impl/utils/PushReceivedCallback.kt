package com.syletia.chat.impl.utils

/** What a chat screen does when a chat push arrives while it is shown: gets the conversation's id. */
fun interface PushReceivedCallback {
    fun onPushReceived(conversationId: String?)
}
