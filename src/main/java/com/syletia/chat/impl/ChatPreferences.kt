package com.syletia.chat.impl

import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsTab
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The chat's settings for the app's run: the conversations tab last chosen, and whether the next
 * listing opens on it (forceLastSelectedTab, consumed by the listing) rather than on the tab its
 * data suggests.
 */
@Singleton
class ChatPreferences @Inject constructor() {

    @Volatile
    var lastSelectedChatTab: ChatConversationsTab? = null

    val forceLastSelectedTab = AtomicBoolean(false)
}
