package com.syletia.chat.impl.network

/** A change of a conversation's state on the server: state true sets it, false clears it. */
sealed class ConversationAction(val id: String, val state: Boolean) {
    class Observed(id: String, value: Boolean) : ConversationAction(id, value)
    class Archived(id: String, value: Boolean) : ConversationAction(id, value)
    /** The id here is the respondent's. */
    class Blocked(id: String, value: Boolean) : ConversationAction(id, value)
    /** Removes the conversation for good. */
    class Remove(id: String) : ConversationAction(id, true)
}
