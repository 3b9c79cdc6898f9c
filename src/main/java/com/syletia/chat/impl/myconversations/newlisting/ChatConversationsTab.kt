package com.syletia.chat.impl.myconversations.newlisting

import androidx.annotation.StringRes
import com.norravia.ui.R
import com.syletia.chat.impl.network.models.Filter

/** The listing's tabs: the conversation filter of each, with its title. */
enum class ChatConversationsTab(val filter: Filter, @StringRes val label: Int) {
    BUYING(Filter.Buying, R.string.my_conversations_buying),
    SELLING(Filter.Selling, R.string.my_conversations_selling),
}
