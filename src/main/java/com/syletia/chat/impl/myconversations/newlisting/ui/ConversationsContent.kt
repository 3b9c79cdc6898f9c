/*
 * Shows the chat conversations screen: a paged conversation list inside a collapsing toolbar, with
 * pull-to-refresh and a snackbar at the bottom, all driven by state flows from
 * ChatConversationsViewModel. Activity launchers opened from rows, the header and the empty-screen
 * links send their results back to the view model, which reloads in the background or patches one
 * conversation and then republishes ConversationsListDisplayed. A saveable one-shot block starts
 * the first refresh. A saved flag keeps the spinner visible until paging itself reports loading.
 * Lifecycle events switch websocket and push event sources on and off, and an optional flow
 * scrolls the list back to the top.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.common.paging.compose.isLoading
import com.norravia.design.utils.LifecycleEvent
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.ui.R
import com.syletia.chat.ChatConversationContract
import com.syletia.chat.ChatExternalContracts
import com.syletia.chat.eventbus.ChatEvent
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsViewModel
import com.syletia.chat.impl.myconversations.ui.LazyListCollapsingToolBar
import com.syletia.chat.impl.myconversations.ui.collapsedToolbarHeight
import com.syletia.chat.impl.network.models.Conversation
import com.syletia.chat.impl.views.ChatSnackbarHost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Attached to the list container below so UI tests can find it.
 */
internal const val TAG_UNREAD_READ_CONVERSATIONS_LIST = "tag_unread_read_conversations_list"
internal const val TAG_UNREAD_READ_CONVERSATIONS_ERROR = "tag_unread_read_conversations_error"

@Composable
internal fun ConversationsContent(
    viewModel: ChatConversationsViewModel = hiltViewModel(),
    withBackButton: Boolean = false,
    externalContracts: ChatExternalContracts? = null,
    scrollToTop: Flow<Unit>? = null
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val conversations = viewModel.conversations.collectAsLazyPagingItems()
    val snackbarHostState = remember { SnackbarHostState() }
    val listState = rememberLazyListState()
    val isEmpty by viewModel.isEmpty.collectAsStateWithLifecycle()
    val initialData by viewModel.initialData.collectAsStateWithLifecycle()
    val selectedTab by viewModel.selectedTab.collectAsStateWithLifecycle()
    // The contract result is destructured into a conversation and a loadInBackground flag. The
    // flag wins and triggers a full background reload; otherwise only a value that is a
    // Conversation is patched in, and anything else is ignored. In every case the list counts as
    // displayed again.
    val chatConversationActivityResultLauncher = rememberLauncherForActivityResult(
        contract = ChatConversationContract
    ) { (
           conversation,
           loadInBackground
        ) ->
        if (loadInBackground) {
            viewModel.loadConversationsInBackground()
        } else {
            (conversation as? Conversation)?.let { viewModel.updateSingleConversation(it) }
        }
        viewModel.publishEvent(ChatEvent.Action.ConversationsListDisplayed)
    }

    // Only RESULT_OK triggers a reload, but a cancelled result still republishes the displayed
    // event.
    val listingContentActivityResultLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { listingActivityResult ->
            if (listingActivityResult.resultCode == Activity.RESULT_OK) {
                viewModel.loadConversationsInBackground()
            }
            viewModel.publishEvent(ChatEvent.Action.ConversationsListDisplayed)
        }
    // refreshing is fixed at false, so the pull indicator never follows loading; progress is shown
    // through isLoading on the toolbar instead.
    val pullRefreshState =
        rememberPullRefreshState(
            refreshing = false,
            onRefresh = viewModel::refresh
        )

    // Each external launcher is null when externalContracts or that particular contract is absent,
    // and its results are ignored. The ?.launch calls below then do nothing.
    val homepageActivityResultLauncher =
        externalContracts?.homePageContract?.let {
            rememberLauncherForActivityResult(it) { }
        }
    val adPageActivityResultLauncher = externalContracts?.adContract?.let {
        rememberLauncherForActivityResult(it) { }
    }
    val postAdContentLauncher =
        externalContracts?.postAdContract?.let {
            rememberLauncherForActivityResult(it) { }
        }
    // Maps each string part of the buying empty-screen text to its click action, with null marking
    // plain text. The random-ad link falls back to the homepage when the view model reports an
    // error fetching an ad id.
    val buyingEmptyScreenLinkedTexts = remember {
        getBuyingLinkedTexts(
            openSearch = {
                viewModel.publishEvent(ChatEvent.Action.EmptyScreenSearchLinkClick)
                homepageActivityResultLauncher?.launch(true)
            },
            openRandomAd = {
                viewModel.publishEvent(ChatEvent.Action.EmptyScreenRandomAdLinkClick)
                viewModel.getRandomAdId(
                    callback = { adPageActivityResultLauncher?.launch(it) },
                    errorCallback = { homepageActivityResultLauncher?.launch(true) }
                )
            }
        )
    }
    // Same shape as the buying map; only the last part is clickable and it opens ad posting.
    val sellingEmptyScreenLinkedText = remember {
        getSellingLinkedTexts(
            openPosting = {
                viewModel.publishEvent(ChatEvent.Action.EmptyScreenPostingLinkClick)
                postAdContentLauncher?.launch(Unit)
            }
        )
    }
    // Saved across recreation, starts true. Combined with paging's own flag, it keeps isLoading
    // true from the first frame. Example: the first frame has paging not loading, so the flag
    // gives true; paging starts, the flag clears and paging gives true; paging finishes and
    // isLoading becomes false.
    val initialLoadingState = rememberSaveable(
        init = { mutableStateOf(true) }
    )
    // Keyed on the boolean, so the effect reruns on each change, but only a change to loading
    // clears the flag.
    LaunchedEffect(conversations.isLoading()) {
        if (conversations.isLoading()) {
            initialLoadingState.value = false
        }
    }

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize(),
        propagateMinConstraints = false
    ) {
        // The space left under the collapsed toolbar and the header. It is used as the list's
        // minimum height and passed to conversationsList as its height.
        val listHeight =
            maxHeight - collapsedToolbarHeight - conversationsHeaderHeight
        // The collapsed slot shows the tabs with unread counts from initialData. The header slot
        // opens listings through the launcher that reloads on RESULT_OK. The content slot renders
        // the paged list or the empty-screen texts for the selected tab.
        LazyListCollapsingToolBar(
            modifier = Modifier.heightIn(min = listHeight).testTag(TAG_UNREAD_READ_CONVERSATIONS_LIST),
            menuItemTitle = stringResource(id = R.string.myolx_messages),
            menuItemTitleSize = 16.dp,
            backbuttonEnabled = withBackButton,
            listState = listState,
            pullRefreshState = pullRefreshState,
            isLoading = conversations.isLoading() || initialLoadingState.value,
            collapsedCustomViewContent = {
                collapsedToolbarContent(
                    selectedTab = selectedTab,
                    unreadTabCount = initialData,
                    viewModel = viewModel
                )
            },
            customHeaderHeight = conversationsHeaderHeight,
            customHeaderContent = {
                listingToolbarContent(
                    viewModel = viewModel,
                    postAdContentActivityResultLauncher = listingContentActivityResultLauncher,
                    context = context
                )
            },
            content = {
                conversationsList(
                    conversations = conversations,
                    isEmpty = isEmpty,
                    height = listHeight,
                    viewModel = viewModel,
                    selectedTab = selectedTab,
                    buyingEmptyScreenLinkedTexts = buyingEmptyScreenLinkedTexts,
                    sellingEmptyScreenLinkedTexts = sellingEmptyScreenLinkedText,
                    chatConversationActivityResultLauncher = chatConversationActivityResultLauncher
                )
            }
        )

        // Displays messages that handleListingAction posts to snackbarHostState, kept above the
        // system bars.
        ChatSnackbarHost(
            snackbarHostState = snackbarHostState,
            snackBarModifier = Modifier
                .systemBarsPadding()
                .align(Alignment.BottomCenter)
        )
    }

    // With no keys, init runs only when this saved value is first created. It does not run again
    // on recomposition or on restore after recreation, so the initial refresh fires once per
    // screen instance. The returned true is only the stored marker.
    rememberSaveable(
        init = {
            initialLoadingState.value = true
            viewModel.refresh(withInitialLoad = true)
            true
        }
    )

    // Runs once each time this composable enters composition. collectLatest cancels a
    // still-running handler when a newer listing action arrives.
    LaunchedEffect(Unit) {
        viewModel.publishEvent(ChatEvent.Action.ConversationsListDisplayed)
        viewModel.listingAction.collectLatest { action ->
            handleListingAction(
                action = action,
                conversations = conversations,
                snackbarHostState = snackbarHostState,
                context = context,
                listState = listState
            )
        }
    }
    // Resume and pause bracket websocket events. Push events are enabled once on create with the
    // owner's lifecycle. The remaining events are listed so the when stays exhaustive.
    LifecycleEvent {
        when (it) {
            Lifecycle.Event.ON_RESUME -> viewModel.enableWebsocketEvents()
            Lifecycle.Event.ON_PAUSE -> viewModel.disableWebsocketEvents()
            Lifecycle.Event.ON_CREATE -> viewModel.enablePushEvents(lifecycleOwner.lifecycle)
            Lifecycle.Event.ON_DESTROY -> {}
            Lifecycle.Event.ON_STOP -> {}
            Lifecycle.Event.ON_START -> {}
            Lifecycle.Event.ON_ANY -> {}
        }
    }
    // Only present when a scroll trigger is supplied. The action is remembered per listState, so
    // each emission animates that list to its first item.
    scrollToTop?.let {
        val scrollToTopAction: suspend (Unit) -> Unit = remember(listState) {
            { listState.animateScrollToItem(0) }
        }
        LifecycleFlowCollector(it, action = scrollToTopAction)
    }
}

/**
 * mapOf keeps insertion order, so the parts render in this sequence. Parts 3 and 5 are the
 * clickable search and random-ad links.
 */
@Suppress("LongParameterList")
private fun getBuyingLinkedTexts(openSearch: () -> Unit, openRandomAd: () -> Unit) = mapOf(
    R.string.chat_conversations_buying_empty_body_part_1 to null,
    R.string.chat_conversations_buying_empty_body_part_2 to null,
    R.string.chat_conversations_buying_empty_body_part_3 to openSearch,
    R.string.chat_conversations_buying_empty_body_part_4 to null,
    R.string.chat_conversations_buying_empty_body_part_5 to openRandomAd,
    R.string.chat_conversations_buying_empty_body_part_6 to null
)

/**
 * Parts render in this order, and only part 3 is a link.
 */
@Suppress("LongParameterList")
private fun getSellingLinkedTexts(openPosting: () -> Unit) = mapOf(
    R.string.chat_conversations_selling_empty_body_part_1 to null,
    R.string.chat_conversations_selling_empty_body_part_2 to null,
    R.string.chat_conversations_selling_empty_body_part_3 to openPosting
)
