/*
 * Shows the user's chat conversations as a paged Compose list and turns clicks, tab changes and
 * empty-screen links into view model calls, tracking events and activity launches. Results from
 * the launched activities, push notifications and websocket events all lead back to the view
 * model, most often as a background reload. The view model's listingAction flow then drives the
 * paging refresh, snackbars and scrolling inside the composition. Websocket listeners are attached
 * only between onResume and onPause, while the push listener follows the view lifecycle.
 */
package com.syletia.chat.impl.myconversations.newlisting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.R
import com.syletia.chat.ChatConversationContract
import com.syletia.chat.impl.conversation.getStringError
import com.syletia.chat.impl.database.PagedConversationModel
import com.syletia.chat.impl.myconversations.MyConversationsFragment
import com.syletia.chat.impl.myconversations.newlisting.ui.ConversationsContent
import com.syletia.chat.impl.network.models.Conversation
import com.syletia.chat.impl.network.models.Filter
import com.syletia.chat.impl.network.models.touchPointButton
import com.syletia.chat.impl.utils.DateUtils
import com.syletia.chat.impl.utils.PushReceivedListener
import com.syletia.chat.impl.websocket.ChatWebSocketService
import com.syletia.chat.impl.websocket.listeners.WSActionListener
import com.syletia.chat.impl.websocket.listeners.WSMessageListener
import com.syletia.chat.impl.websocket.models.WSConversationMessage
import dagger.hilt.android.AndroidEntryPoint
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import pl.norravia.interfaces.Scrollable

/**
 * Implements both websocket callback interfaces itself; the two listener fields below are built
 * with this fragment as their callback.
 */
@AndroidEntryPoint
@ExperimentalCoroutinesApi
class ChatConversationsFragment : Hilt_ChatConversationsFragment(), Scrollable, WSMessageListener.Callback, WSActionListener.Callback {

    @Inject
    lateinit var chatWebSocketService: ChatWebSocketService

    @Inject
    lateinit var dateUtils: DateUtils

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var pushReceivedListenerFactory: PushReceivedListener.Factory

    @Inject
    lateinit var tracker: Tracker

    /**
     * Built once per fragment instance and reused across every resume and pause, so registering
     * and unregistering always pass the same objects.
     */
    private val wsMessagesListener = WSMessageListener(this)

    private val wsActionsListener = WSActionListener(this)

    internal val viewModel: ChatConversationsViewModel by viewModels()

    /**
     * Reloads only on RESULT_OK, but tracks the page view on every return, whatever the result
     * code; the null-safe access also covers a null result.
     */
    private val conversationsListActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result?.resultCode == Activity.RESULT_OK) {
            viewModel.loadConversationsInBackground()
        }
        trackPage()
    }

    /**
     * The contract's output is destructured into the updated conversation and a refresh flag. When
     * the flag is false and the value is not a Conversation (including null), nothing is updated
     * and only the page view is tracked.
     */
    private val chatConversationActivity = registerForActivityResult(ChatConversationContract) { (updatedConversation, shouldRefresh) ->
        if (shouldRefresh) {
            viewModel.loadConversationsInBackground()
        } else {
            val conversation = updatedConversation as? Conversation
            conversation?.let { viewModel.updateSingleConversation(it) }
        }
        trackPage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        ComposeView(requireContext()).apply {
            withOlxTheme {
                // This paging handle is what ListingAction.RefreshPage refreshes in the collector
                // below.
                val lazyItems = viewModel.conversations.collectAsLazyPagingItems()
                val snackbarHostState = remember { SnackbarHostState() }
                val lazyListState = rememberLazyListState()
                ConversationsContent(
                    conversations = lazyItems,
                    snackbarHostState = snackbarHostState,
                    lazyListState = lazyListState,
                    canGoBack = activity?.intent?.extras?.getBoolean("canBack") ?: false,
                    isEmpty = viewModel.isEmpty().collectAsStateWithLifecycle().value,
                    initialData = viewModel.initialData.collectAsStateWithLifecycle().value,
                    selectedTabState = viewModel.selectedTab.collectAsStateWithLifecycle().value,
                    emptySellingScreenActions = emptySellingScreenActions,
                    emptyBuyingScreenActions = emptyBuyingScreenActions,
                    dateUtils = dateUtils,
                    onTabSelected = viewModel::selectTab,
                    onConversationClick = ::onConversationClick,
                    onConversationLongClick = ::onConversationLongClick,
                    onConversationObservedClick = ::onConversationObservedClick,
                    onConversationTrashedClick = ::onConversationTrashed,
                    onSavedClicked = ::onSavedClicked,
                    onTrashClicked = ::onTrashClicked,
                    onRetryClicked = {
                        viewModel.refresh()
                    }
                )
                // Keyed on Unit, so collection starts once when this content enters composition
                // and is not restarted by recomposition. With collectLatest, a new action cancels
                // the handling of the previous one; a snackbar still waiting in showSnackbar is
                // therefore dropped.
                LaunchedEffect(Unit) {
                    viewModel.listingAction.collectLatest {
                        when (it) {
                            is ListingAction.RefreshPage -> lazyItems.refresh()
                            is ListingAction.ShowSnackbar -> {
                                // showSnackbar suspends until the snackbar is dismissed, which is
                                // why a newer action can cancel it here.
                                snackbarHostState.showSnackbar(it.message.getStringError(context))
                            }
                            is ListingAction.ScrollToTop -> lazyListState.scrollToItem(0)
                        }
                    }
                }
            }
        }.also {
            // Bound to the view lifecycle rather than the fragment lifecycle, so a push reloads
            // the list only while a view exists.
            pushReceivedListenerFactory.create(
                lifecycle = viewLifecycleOwner.lifecycle,
                pushReceivedCallback = { viewModel.loadConversationsInBackground() }
            )
        }

    /**
     * Opens another ChatConversationsActivity that hosts MyConversationsFragment with the given
     * filter and a back button. Its result returns through conversationsListActivity.
     */
    private fun launchConversationsActivity(filterType: Filter) {
        conversationsListActivity.launch(
            Intent(activity, ChatConversationsActivity::class.java).apply {
                putExtra("conversation_fragment", MyConversationsFragment::class.java)
                putExtra("filterType", filterType)
                putExtra("canBack", true)
            }
        )
    }

    /**
     * The source is always UnreadReadConversations, whichever item is tapped.
     */
    private fun onConversationClick(
        listItem: PagedConversationModel
    ) {
        chatConversationActivity.launch(
            ChatConversationContract.Params(
                conversationId = listItem.id,
                source = ChatConversationContract.Source.UnreadReadConversations,
            )
        )
    }

    private fun onConversationLongClick(listItem: PagedConversationModel) {
        tracker.trackEvent(
            "my_messages_settings_longpress",
            "conversation_id" to listItem.id
        )
    }

    private fun onConversationObservedClick(
        listItem: PagedConversationModel
    ) {
        // The event name comes from the state before the toggle: a conversation that is already
        // observed (true) logs the remove event. It is tracked before changeObservedStatus, so it
        // matches what the user saw when clicking.
        val action = when (listItem.isObserved) {
            true -> "my_messages_remove_from_favourite"
            false -> "my_messages_add_to_favourite"
        }
        tracker.trackEvent(
            action,
            "conversation_id" to listItem.id
        )
        viewModel.changeObservedStatus(listItem)
    }

    private fun onConversationTrashed(
        listItem: PagedConversationModel
    ) {
        // Tracked with the "archive" touch point before the view model moves the item to trash.
        tracker.trackEvent(
            "my_messages_settings_valid",
            "conversation_id" to listItem.id,
            touchPointButton = "archive"
        )
        viewModel.moveToTrash(listItem)
    }

    private fun onSavedClicked() {
        // The activity is launched first and the filter event is tracked after the launch call.
        launchConversationsActivity(Filter.Observed)
        tracker.trackEvent(
            name = "my_messages_filter_valid",
            touchPointButton = Filter.Observed.touchPointButton(),
        )
    }

    private fun onTrashClicked() {
        launchConversationsActivity(Filter.Archived)
        tracker.trackEvent(
            name = "my_messages_filter_valid",
            touchPointButton = Filter.Archived.touchPointButton(),
        )
    }

    /**
     * Keys are string resource ids for the parts of the empty-state text; a null value marks plain
     * text and a lambda marks a clickable part. mapOf keeps insertion order, so the parts iterate
     * from part_1 to part_3. Because the map is lazy, it is built on first read, in composition,
     * after injection has set tracker.
     */
    private val emptySellingScreenActions: Map<Int, (() -> Unit)?> by lazy {
        mapOf(
            R.string.chat_conversations_selling_empty_body_part_1 to null,
            R.string.chat_conversations_selling_empty_body_part_2 to null,
            R.string.chat_conversations_selling_empty_body_part_3 to {
                tracker.trackEvent("conversations_posting_link")
                startActivity(Actions.adPostOpen(requireContext()))
            }
        )
    }

    private val emptyBuyingScreenActions: Map<Int, (() -> Unit)?> by lazy {
        mapOf(
            R.string.chat_conversations_buying_empty_body_part_1 to null,
            R.string.chat_conversations_buying_empty_body_part_2 to null,
            R.string.chat_conversations_buying_empty_body_part_3 to {
                tracker.trackEvent("conversations_search_link")
                startActivity(Actions.homepageWithSearchOpen(requireContext()))
            },
            R.string.chat_conversations_buying_empty_body_part_4 to null,
            R.string.chat_conversations_buying_empty_body_part_5 to {
                tracker.trackEvent("conversations_random_ad_link")
                // Falls back to the homepage when no random ad id can be obtained; on success the
                // ad with the returned id is opened.
                viewModel.getRandomAdId(
                    onFail = {
                        startActivity(Actions.homepageOpen(requireContext(), true))
                    },
                    onSuccess = {
                        startActivity(Actions.singleAdOpen(requireContext(), it))
                    }
                )
            },
            R.string.chat_conversations_buying_empty_body_part_6 to null
        )
    }

    /**
     * A null savedInstanceState means a fresh start: the list gets a full refresh and a page view
     * is tracked. On recreation the list is only reloaded in the background, with no page view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            viewModel.refresh()
            trackPage()
        } else {
            viewModel.loadConversationsInBackground()
        }
        // Sends a filter event for each tab value this collector receives while the view lifecycle
        // is active.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.selectedTab) {
            tracker.trackEvent(
                name = "my_messages_filter_valid",
                touchPointButton = it.filter.touchPointButton(),
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Websocket events reach the view model only while the fragment is resumed. While it is
        // paused, the list catches up through the activity-result and push reloads instead.
        chatWebSocketService.registerListeners(wsMessagesListener, wsActionsListener)
    }

    override fun onPause() {
        // Unregisters before super.onPause, so no websocket callback runs once pausing has begun.
        chatWebSocketService.unregisterListeners(wsMessagesListener, wsActionsListener)
        super.onPause()
    }

    private fun trackPage() {
        tracker.trackPage("my_messages")
    }

    /**
     * A message sent by the user is handed to the view model as is, while onNewMessage reloads the
     * whole list.
     */
    override fun onMessageSent(message: WSConversationMessage) {
        viewModel.onMessageSent(message)
    }

    override fun onNewMessage(message: WSConversationMessage) {
        viewModel.loadConversationsInBackground()
    }

    /**
     * Conversation and user actions are passed through unchanged, along with their timestamps and
     * the nullable unread count.
     */
    override fun onConversationAction(conversationId: String, timestamp: OffsetDateTime, unreadMessages: Int?, wsAction: WSActionListener.WSConversationAction) {
        viewModel.onConversationAction(conversationId, timestamp, unreadMessages, wsAction)
    }

    override fun onUserAction(userId: String, timestamp: OffsetDateTime, wsAction: WSActionListener.WSUserAction) {
        viewModel.onUserAction(userId, timestamp, wsAction)
    }

    /**
     * Each opened connection triggers the same background reload as a new message.
     */
    override fun onConnectionOpened() {
        viewModel.loadConversationsInBackground()
    }

    /**
     * The actual scroll happens in the composition, where ListingAction.ScrollToTop leads to
     * lazyListState.scrollToItem(0).
     */
    override fun scrollToTop() {
        viewModel.scrollToTop()
    }
}
