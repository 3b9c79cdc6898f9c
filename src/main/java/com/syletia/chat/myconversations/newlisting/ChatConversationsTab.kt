/*
 * Pairs each conversations tab with the Filter it applies and its label string, in the order
 * BUYING then SELLING.
 */
package com.syletia.chat.myconversations.newlisting

import androidx.annotation.StringRes
import app.chat.core.R
import com.syletia.chat.network.models.Filter

internal enum class ChatConversationsTab(val filter: Filter, @StringRes val label: Int) {
    BUYING(Filter.Buying, R.string.my_conversations_buying),
    SELLING(Filter.Selling, R.string.my_conversations_selling);

    companion object
}
