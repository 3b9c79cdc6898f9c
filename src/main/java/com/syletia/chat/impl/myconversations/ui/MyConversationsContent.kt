/*
 * Shows one filtered conversations list from a pager of Conversation items, titled by its filter,
 * and passes each row action to the caller's callbacks. MyConversationsContent chooses one body: a
 * retry button if the first load failed, a spinner while that load runs, an empty message, or the
 * rows. ConversationItem draws one row and keeps its own menu open state. Each menu choice closes
 * the menu before calling back, and the choices offered depend on the conversation's saved and
 * trashed flags. Retry here goes straight to the pager, and there is no footer for later pages.
 */
package com.syletia.chat.impl.myconversations.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.norravia.ui.R
import com.syletia.chat.impl.network.models.Conversation
import com.syletia.chat.impl.network.models.Filter
import com.syletia.chat.impl.utils.DateUtils

/**
 * This tag sits on the empty message text, which is shown only when the caller reports empty and
 * no items are loaded.
 */
internal const val TAG_MY_CONVERSATIONS_EMPTY = "tag_my_conversations_empty"

/**
 * A filtered list of conversations (saved, trash, one ad's) with its title, back when it can go
 * back, and each conversation's menu: save or unsave, trash or restore, and (in the trash) delete.
 * Empty, it says so; when its first page fails, it offers to retry.
 */
@Composable
fun MyConversationsContent(
    items: LazyPagingItems<Conversation>,
    filterType: Filter,
    showEmptyScreen: Boolean,
    dateUtils: DateUtils,
    canBack: Boolean,
    snackbarHostState: SnackbarHostState,
    onConversationClick: (Conversation) -> Unit,
    onConversationContextMenuOpen: (Conversation) -> Unit,
    onConversationObserve: (Conversation) -> Unit,
    onConversationMoveToTrash: (Conversation) -> Unit,
    onConversationRemove: (Conversation) -> Unit,
) {
    // This is null without a back-press owner in the composition; the back button then does
    // nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(filterType.titleRes())) },
                navigationIcon = if (canBack) {
                    {
                        IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                } else {
                    null
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        val refresh = items.loadState.refresh
        // The Box centres the single-element states (the retry button, the spinner and the empty
        // message); the LazyColumn fills all of it.
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            when {
                // The full-screen states apply only while no item is loaded, so a refresh that
                // fails or reloads over items already shown keeps the list. retry() asks the pager
                // to repeat its failed load.
                refresh is LoadState.Error && items.itemCount == 0 ->
                    TextButton(onClick = { items.retry() }) { Text(stringResource(R.string.retry)) }

                refresh is LoadState.Loading && items.itemCount == 0 -> CircularProgressIndicator()

                // showEmptyScreen is the caller's verdict, and it counts only when the pager holds
                // nothing either.
                showEmptyScreen && items.itemCount == 0 -> Text(
                    text = stringResource(R.string.my_conversations_empty),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(24.dp).testTag(TAG_MY_CONVERSATIONS_EMPTY),
                )

                else -> LazyColumn(Modifier.fillMaxSize()) {
                    // A null placeholder shows neither a row nor a divider. Reading items[index]
                    // tells the pager which position is shown, which drives loading of further
                    // pages.
                    items(count = items.itemCount) { index ->
                        items[index]?.let { conversation ->
                            ConversationItem(
                                conversation = conversation,
                                dateUtils = dateUtils,
                                onClick = { onConversationClick(conversation) },
                                onMenuOpen = { onConversationContextMenuOpen(conversation) },
                                onObserve = { onConversationObserve(conversation) },
                                onMoveToTrash = { onConversationMoveToTrash(conversation) },
                                onRemove = { onConversationRemove(conversation) },
                            )
                            Divider()
                        }
                    }
                }
            }
        }
    }
}

/**
 * The saved and trash filters get their own titles; any other filter falls back to the general
 * messages title.
 */
private fun Filter.titleRes(): Int = when (this) {
    Filter.Observed -> R.string.my_conversations_saved
    Filter.Archived -> R.string.my_conversations_trash
    else -> R.string.myolx_messages
}

/**
 * One row shows the respondent name, the ad title, the last message preview and its date, plus a
 * menu button whose dropdown holds the row's actions.
 */
@Composable
private fun ConversationItem(
    conversation: Conversation,
    dateUtils: DateUtils,
    onClick: () -> Unit,
    onMenuOpen: () -> Unit,
    onObserve: () -> Unit,
    onMoveToTrash: () -> Unit,
    onRemove: () -> Unit,
) {
    // The menu's open flag is remembered only while the row is in composition, so it is lost if
    // the row leaves it, e.g. when scrolled out of the list.
    var menuOpen by remember { mutableStateOf(false) }
    val unread = conversation.unreadCount > 0
    // The last element of messages is taken as the newest; with no messages, neither the preview
    // nor the date is shown.
    val lastMessage = conversation.messages.lastOrNull()
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) leaves room for the date and the menu button, so long texts ellipsize instead
        // of pushing them out.
        Column(Modifier.weight(1f)) {
            Text(
                text = conversation.respondent.name.orEmpty(),
                fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(conversation.ad.title.orEmpty(), style = MaterialTheme.typography.caption, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The preview prefers extraText and falls back to the plain text. Unlike the name, it
            // is never bold.
            lastMessage?.let { Text(it.extraText ?: it.text, maxLines = 1, overflow = TextOverflow.Ellipsis) }
        }
        lastMessage?.let { Text(dateUtils.getConversationListDate(it.createdAt), style = MaterialTheme.typography.caption) }
        Box {
            // Opening the menu is reported to the caller at once, before any choice is made.
            IconButton(onClick = { menuOpen = true; onMenuOpen() }) {
                Icon(Icons.Filled.MoreVert, contentDescription = null)
            }
            // Dismissing the menu only closes it and calls nothing back.
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                // Each choice closes the menu first, then reports. The label follows isObserved,
                // so one callback serves both save and unsave, and the caller must read the flag
                // to tell which.
                DropdownMenuItem(onClick = { menuOpen = false; onObserve() }) {
                    Text(stringResource(if (conversation.isObserved) R.string.chat_actions_clear_saved else R.string.chat_actions_save))
                }
                // Trash and restore share this callback the same way, told apart by isArchived.
                DropdownMenuItem(onClick = { menuOpen = false; onMoveToTrash() }) {
                    Text(stringResource(if (conversation.isArchived) R.string.chat_actions_restore else R.string.chat_actions_move_to_trash))
                }
                // Permanent removal is offered only for a trashed conversation; choosing it calls
                // onRemove directly.
                if (conversation.isArchived) {
                    DropdownMenuItem(onClick = { menuOpen = false; onRemove() }) {
                        Text(stringResource(R.string.chat_actions_delete_permanently_confirm))
                    }
                }
            }
        }
    }
}
