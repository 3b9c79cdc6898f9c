/*
 * Shows the conversations listing in Compose, inside the app theme and with its back button
 * enabled, handing over the injected ChatExternalContracts.
 */
package com.syletia.chat.impl.myconversations.newlisting

import android.os.Bundle
import com.norravia.common.core.getOrNull
import com.norravia.design.core.compose.withOlxTheme
import com.syletia.chat.ChatExternalContracts
import com.syletia.chat.impl.myconversations.newlisting.ui.ConversationsContent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import javax.inject.Inject

@AndroidEntryPoint
class ChatListingActivity : Hilt_ChatListingActivity() {

    /**
     * Wrapped in Optional. It is unwrapped with getOrNull, so ConversationsContent must accept a
     * null when no value is present.
     */
    @Inject
    lateinit var chatExternalContracts: Optional<ChatExternalContracts>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        withOlxTheme {
            // Hosted by its own activity, the listing offers to go back.
            ConversationsContent(
                withBackButton = true,
                chatExternalContracts = chatExternalContracts.getOrNull(),
            )
        }
    }
}
