package com.syletia.chat.impl.utils

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The chat screen in the foreground, as PushReceivedListener registers it on resume and clears it
 * on pause: its push callback and the conversation it shows.
 */
@Singleton
class ActiveConversationCache @Inject constructor() {

    @Volatile
    var pushReceivedCallback: PushReceivedCallback? = null
        private set

    @Volatile
    var activeConversationIdProvider: ActiveConversationIdProvider? = null
        private set

    fun update(
        pushReceivedCallback: PushReceivedCallback? = null,
        activeConversationIdProvider: ActiveConversationIdProvider? = null,
    ) {
        this.pushReceivedCallback = pushReceivedCallback
        this.activeConversationIdProvider = activeConversationIdProvider
    }

    /** Whether the conversation is the one shown right now. */
    fun isActive(conversationId: String?): Boolean =
        conversationId != null && activeConversationIdProvider?.getActiveConversationId() == conversationId
}
