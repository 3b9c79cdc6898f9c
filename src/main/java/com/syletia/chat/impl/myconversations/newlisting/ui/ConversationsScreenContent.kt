/*
 * Draws the conversations listing from a paged list of chat items and the unread flags of the
 * initial data, and sends every user action back through the callbacks it is given, holding no
 * state of its own. ConversationsContent picks one body from the paging refresh state: an error
 * page, a spinner, the empty page built by EmptyConversations, or a LazyColumn of ConversationRow
 * entries with a footer for the append state. EmptyConversations turns a map of string resources
 * to optional actions into one annotated text whose link spans carry the entry's position, so a
 * tap finds its action by index. The test tags let UI tests tell the list, empty and loading
 * bodies apart.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.norravia.ui.R
import com.syletia.chat.impl.database.ChatListItem
import com.syletia.chat.impl.database.PagedConversationModel
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsTab
import com.syletia.chat.impl.myconversations.newlisting.repository.UnreadReadConversationsRepository
import com.syletia.chat.impl.network.newchat.ChatResult
import com.syletia.chat.impl.network.newchat.model.ChatError
import com.syletia.chat.impl.utils.DateUtils
import retrofit2.HttpException

/**
 * Each of these tags is set on exactly one body branch below, so at most one of them is on screen
 * at a time.
 */
internal const val TAG_CONVERSATIONS_LIST = "tag_conversations_list"
internal const val TAG_CONVERSATIONS_EMPTY = "tag_conversations_empty"
internal const val TAG_CONVERSATIONS_LOADING = "tag_conversations_loading"

/**
 * The conversations listing as the tab shows it: the title bar (back when the screen can go back,
 * saved and trash), the buying and selling tabs (a dot on a tab with unread conversations), and
 * the selected tab's conversations, or its empty page (its texts in order, those with an action
 * as links), or the error page when the first page failed to load.
 */
@Composable
internal fun ConversationsContent(
    conversations: LazyPagingItems<ChatListItem>,
    snackbarHostState: SnackbarHostState,
    lazyListState: LazyListState,
    canGoBack: Boolean,
    isEmpty: Boolean,
    initialData: UnreadReadConversationsRepository.InitialData?,
    selectedTabState: ChatConversationsTab,
    emptySellingScreenActions: Map<Int, (() -> Unit)?>,
    emptyBuyingScreenActions: Map<Int, (() -> Unit)?>,
    dateUtils: DateUtils,
    onTabSelected: (ChatConversationsTab) -> Unit,
    onConversationClick: (PagedConversationModel) -> Unit,
    onConversationLongClick: (PagedConversationModel) -> Unit,
    onConversationObservedClick: (PagedConversationModel) -> Unit,
    onConversationTrashedClick: (PagedConversationModel) -> Unit,
    onSavedClicked: () -> Unit,
    onTrashClicked: () -> Unit,
    onRetryClicked: () -> Unit,
) {
    // This is null when no back-press owner is provided to the composition; the back button then
    // does nothing, because the call below is null-safe.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.myolx_messages)) },
                navigationIcon = if (canGoBack) {
                    {
                        // Back goes through the dispatcher, so registered back callbacks run just
                        // as they do for the system back gesture.
                        IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                } else {
                    null
                },
                actions = {
                    SavedTrashTopbarButtons(onSavedClicked = onSavedClicked, onTrashClicked = onTrashClicked)
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Tabs follow the enum's declaration order, and the selected index is looked up in
            // that same list, so the tab index and the enum entry always match.
            val tabs = ChatConversationsTab.entries
            TabRow(selectedTabIndex = tabs.indexOf(selectedTabState)) {
                tabs.forEach { tab ->
                    val unread = when (tab) {
                        // The when has no else, so a new tab entry needs its own unread branch
                        // here. A null initialData or a null flag makes it yield null, and the ==
                        // true check turns that into no dot, the same as false.
                        ChatConversationsTab.BUYING -> initialData?.buyingUnread
                        ChatConversationsTab.SELLING -> initialData?.sellingUnread
                    } == true
                    // When the tab has unread conversations, the label gets a space and a bullet
                    // appended, e.g. the label followed by " •".
                    Tab(
                        selected = tab == selectedTabState,
                        onClick = { onTabSelected(tab) },
                        text = { Text(stringResource(tab.label) + if (unread) " \u2022" else "") },
                    )
                }
            }
            // Only the refresh state can replace the whole body; a failure while appending later
            // pages shows up as the list footer instead.
            val refresh = conversations.loadState.refresh
            when {
                // Order matters here. The error and loading pages take the screen only while no
                // item is loaded, so a refresh that fails or reloads over, say, 20 cached items
                // keeps those 20 rows visible.
                refresh is LoadState.Error && conversations.itemCount == 0 ->
                    ErrorPage(failure = refresh.error.toChatFailure(), onRetry = onRetryClicked)

                // The first load in progress with nothing to show gives a centred spinner.
                refresh is LoadState.Loading && conversations.itemCount == 0 ->
                    Box(Modifier.fillMaxSize().testTag(TAG_CONVERSATIONS_LOADING), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }

                // isEmpty comes from the caller and counts only when the pager also holds zero
                // items, so a stale true never hides loaded conversations. The selected tab
                // chooses which texts and actions the empty page gets.
                isEmpty && conversations.itemCount == 0 ->
                    EmptyConversations(
                        if (selectedTabState == ChatConversationsTab.BUYING) emptyBuyingScreenActions else emptySellingScreenActions
                    )

                else -> LazyColumn(
                    state = lazyListState,
                    modifier = Modifier.fillMaxSize().testTag(TAG_CONVERSATIONS_LIST),
                ) {
                    // A null placeholder, or an item without a paged model, renders nothing, not
                    // even a divider. Reading conversations[index] also tells the pager which
                    // position is shown, which drives loading of further pages.
                    items(count = conversations.itemCount) { index ->
                        conversations[index]?.pagedModel?.let { model ->
                            ConversationRow(
                                model = model,
                                dateUtils = dateUtils,
                                onClick = { onConversationClick(model) },
                                onLongClick = { onConversationLongClick(model) },
                                onObservedClick = { onConversationObservedClick(model) },
                                onTrashClick = { onConversationTrashedClick(model) },
                            )
                            // The divider sits inside the let, so it only ever follows a row that
                            // was actually drawn.
                            Divider()
                        }
                    }
                    // The footer follows the append state of the next page: a spinner while it
                    // loads, a retry button when it failed, and nothing when not loading.
                    when (conversations.loadState.append) {
                        is LoadState.Loading -> item {
                            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator()
                            }
                        }
                        is LoadState.Error -> item {
                            // This retries the pager's failed append itself, whereas the
                            // full-screen error page reports through onRetryClicked to the caller.
                            TextButton(onClick = { conversations.retry() }, modifier = Modifier.fillMaxWidth()) {
                                Text(stringResource(R.string.retry))
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}

/** The failure behind a page that did not load, with the HTTP status when the server answered. */
private fun Throwable.toChatFailure(): ChatResult.Failure =
    ChatResult.Failure(ChatError(error = this), (this as? HttpException)?.code())

/** The empty tab's texts, one after another; a text with an action is a link to it. */
@Composable
private fun EmptyConversations(parts: Map<Int, (() -> Unit)?>) {
    // Keys are resolved as string resources in the map's iteration order. The annotated text and
    // the actions list below rely on that same order, so index i in each refers to the same entry.
    val texts = parts.keys.map { stringResource(it) }
    val linkColor = MaterialTheme.colors.primary
    val text: AnnotatedString = buildAnnotatedString {
        // Entries are joined by single spaces. For example, three entries where only the second
        // has an action give "A B C", with a link annotation holding "1" around B only.
        parts.entries.forEachIndexed { index, (_, action) ->
            if (index > 0) append(" ")
            if (action != null) {
                // The annotation stores the entry's position as text; the click handler parses it
                // back to index actions.
                pushStringAnnotation(LINK_TAG, index.toString())
                withStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)) { append(texts[index]) }
                // pop closes the annotation opened above, so the following space and texts are not
                // part of the link.
                pop()
            } else {
                append(texts[index])
            }
        }
    }
    // These values come in the same iteration order as the keys, so actions[i] belongs to
    // texts[i].
    val actions = parts.values.toList()
    Box(Modifier.fillMaxSize().padding(24.dp).testTag(TAG_CONVERSATIONS_EMPTY), contentAlignment = Alignment.Center) {
        // ClickableText reports the tapped character offset. A zero-width query at that offset
        // finds a link annotation covering it, so taps on plain text or spaces find nothing and do
        // nothing.
        ClickableText(
            text = text,
            style = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center),
            onClick = { offset ->
                text.getStringAnnotations(LINK_TAG, offset, offset).firstOrNull()
                    ?.let { actions[it.item.toInt()]?.invoke() }
            },
        )
    }
}

/** One conversation: its ad, the other side, the last message and its date; save and trash. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ConversationRow(
    model: PagedConversationModel,
    dateUtils: DateUtils,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onObservedClick: () -> Unit,
    onTrashClick: () -> Unit,
) {
    // Any unread message bolds both the respondent name and the last message preview.
    val unread = model.unreadCount > 0
    // The last element of messages is taken as the newest; an empty list hides both the preview
    // and the date.
    val lastMessage = model.messages.lastOrNull()
    // A tap and a long press on the row go to separate callbacks. The icon buttons inside handle
    // their own taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column the width left after the date and the two buttons, so
        // long texts ellipsize instead of pushing the buttons out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = model.respondent.name.orEmpty(),
                fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(text = model.ad.title.orEmpty(), style = MaterialTheme.typography.caption, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (lastMessage != null) {
                Text(
                    text = model.getLastMessageText(),
                    fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        if (lastMessage != null) {
            // The date shown is the last message's creation time, formatted by DateUtils for the
            // list.
            Text(text = dateUtils.getConversationListDate(lastMessage.createdAt), style = MaterialTheme.typography.caption)
        }
        // The icon is filled when the conversation is saved. The row only reports the click; the
        // new state arrives with a changed model.
        IconButton(onClick = onObservedClick) {
            Icon(if (model.isObserved) Icons.Filled.Bookmark else Icons.Filled.BookmarkBorder, contentDescription = null)
        }
        IconButton(onClick = onTrashClick) {
            Icon(Icons.Filled.Delete, contentDescription = null)
        }
    }
}

/**
 * This is the tag EmptyConversations writes its link annotations under and reads them back by;
 * both sides must use the same value.
 */
private const val LINK_TAG = "link"
