/*
 * Turns each ListingAction into a UI effect on the conversation list: refreshing the paged items,
 * showing a snackbar, or jumping to the top. The function suspends, so it must run in a coroutine.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.SnackbarHostState
import androidx.paging.compose.LazyPagingItems
import com.norravia.common.paging.compose.isLoading
import com.syletia.chat.impl.conversation.getStringError
import com.syletia.chat.impl.database.ChatListItem
import com.syletia.chat.impl.myconversations.newlisting.ListingAction

internal suspend fun handleListingAction(
    action: ListingAction,
    conversations: LazyPagingItems<ChatListItem>,
    snackbarHostState: SnackbarHostState,
    context: Context,
    lazyListState: LazyListState
) {
    when (action) {
        // A refresh is skipped while a load is already running
        is ListingAction.RefreshPage -> conversations.takeUnless { it.isLoading }?.refresh()
        is ListingAction.ShowSnackbar -> snackbarHostState.showSnackbar(getStringError(action.message, context))
        is ListingAction.ScrollToTop -> lazyListState.scrollToItem(0)
    }
}
