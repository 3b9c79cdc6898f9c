/*
 * Opens the chat screens to callers as composables and as Intents that launch chat activities. The
 * composables pass their arguments straight to internal UI, and the listing gets the optional
 * external contracts as a nullable value. Both conversation Intents name MyConversationsFragment,
 * carry a back flag set to true and add a Filter. They differ only in which Filter they pass.
 */
package com.syletia.chat.impl.utils

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import com.norravia.common.core.getOrNull
import com.syletia.chat.ChatExternalContracts
import com.syletia.chat.ChatViewProvider
import com.syletia.chat.impl.conversation.ui.ConversationActionRowItem
import com.syletia.chat.impl.myconversations.MyConversationsFragment
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsActivity
import com.syletia.chat.impl.myconversations.newlisting.ChatListingActivity
import com.syletia.chat.impl.myconversations.newlisting.ui.ConversationsContent
import com.syletia.chat.impl.network.models.Filter
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * A single instance serves the whole injection graph. Its only state is the injected Optional,
 * which it never changes.
 */
@Singleton
class ChatViewProviderImpl @Inject constructor(
        private val chatExternalContracts: Optional<ChatExternalContracts>
) : ChatViewProvider {

    @Composable
    override fun ChatListing(withBackButton: Boolean, scrollToTop: Flow<Unit>?) {
        // getOrNull turns an empty Optional into null, so the listing still renders when no
        // ChatExternalContracts binding exists.
        ConversationsContent(withBackButton = withBackButton,
                chatExternalContracts = chatExternalContracts.getOrNull(), scrollToTop = scrollToTop)
    }

    @Composable
    override fun ConversationActionRow(iconRes: Int, nameRes: Int, enabled: Boolean, onClick: () -> Unit) {
        ConversationActionRowItem(iconRes, nameRes, enabled, onClick)
    }

    override fun getChatListingActivityIntent(activity: Activity): Intent {
        return Intent(activity, ChatListingActivity::class.java)
    }

    override fun getChatSingleAdActivityIntent(activity: Activity, adId: String): Intent {
        // Filter.SingleAd is used without being constructed. Its value is set to adId before it
        // goes into the bundle under "filterType", with "canBack" set to true beside it.
        return Intent(activity, ChatConversationsActivity::class.java)
                .putExtra("conversation_fragment", MyConversationsFragment::class.java)
                .putExtras(bundleOf(
                        "filterType" to Filter.SingleAd.apply { value = adId },
                        "canBack" to true
                ))
    }

    override fun getChatTrashActivityIntent(activity: Activity): Intent {
        // Uses the same extra keys as the single-ad Intent, set one at a time, with
        // Filter.Archived and no ad id.
        return Intent(activity, ChatConversationsActivity::class.java).apply {
            putExtra("conversation_fragment", MyConversationsFragment::class.java)
            putExtra("canBack", true)
            putExtra("filterType", Filter.Archived)
        }
    }

}
