/*
 * Backs the chat conversations listing by exposing repository state (selected tab, initial data,
 * empty flag) and a paged conversation flow that restarts whenever the tab changes. One-shot
 * screen commands (refresh first page, snackbar, scroll to top) go out as ListingAction values
 * through a buffered channel. At construction it gives its scope to the repository and starts two
 * collectors: one publishes a ChatEvent and stores the tab on each tab change, and the other picks
 * the starting tab once initial data arrives and asks for a refresh. Websocket callbacks work only
 * between enableWebsocketEvents and disableWebsocketEvents, and they patch single conversations or
 * trigger a background reload, with per-group timestamps dropping out-of-order actions.
 */
package com.syletia.chat.impl.myconversations.newlisting

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norravia.common.util.Mockable
import com.syletia.chat.eventbus.ChatEvent
import com.syletia.chat.impl.ChatPreferences
import com.syletia.chat.impl.conversation.SnackbarMessage
import com.syletia.chat.impl.database.ChatListItem
import com.syletia.chat.impl.database.PagedConversationModel
import com.syletia.chat.impl.myconversations.newlisting.repository.UnreadReadConversationsRepository
import com.syletia.chat.impl.network.models.Conversation
import com.syletia.chat.impl.network.models.Filter
import com.syletia.chat.impl.utils.ChatCountersProvider
import com.syletia.chat.impl.utils.DateUtils
import com.syletia.chat.impl.utils.PushReceivedListener
import com.syletia.chat.impl.utils.eventbus.ChatEventBus
import com.syletia.chat.impl.websocket.ChatWebSocketService
import com.syletia.chat.impl.websocket.listeners.WSActionListener
import com.syletia.chat.impl.websocket.listeners.WSMessageListener
import com.syletia.chat.impl.websocket.models.WSConversationMessage
import com.syletia.chat.impl.websocket.models.toConversationMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.OffsetDateTime
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The class is both the websocket message callback and the action callback, so it hands itself to
 * the two listeners it owns.
 */
@Mockable
@HiltViewModel
@ExperimentalCoroutinesApi
class ChatConversationsViewModel @Inject constructor(
    private val chatPreferences: ChatPreferences,
    private val repository: UnreadReadConversationsRepository,
    private val countersProvider: ChatCountersProvider,
    private val chatWebSocketService: ChatWebSocketService,
    private val pushReceivedListenerFactory: PushReceivedListener.Factory,
    val dateUtils: DateUtils,
) : ViewModel(), WSMessageListener.Callback, WSActionListener.Callback {

    /**
     * Lazy and held as fields, so registerListeners and unregisterListeners always receive the
     * same two instances.
     */
    private val wsMessagesListener by lazy { WSMessageListener(this) }
    private val wsActionsListener by lazy { WSActionListener(this) }

    /**
     * Armed flag: the next non-null initial data picks the tab, and getAndSet(false) disarms it so
     * later updates leave the tab alone; refresh(true) re-arms it.
     */
    private val consumeInitialData = AtomicBoolean(true)

    val selectedTab: StateFlow<ChatConversationsTab> = repository.selectedTab
    val initialData: StateFlow<UnreadReadConversationsRepository.InitialData?> = repository.initialData
    private val emptyState: StateFlow<Boolean> = repository.empty

    /**
     * receiveAsFlow hands each action to a single collector, so an action is consumed once. Sends
     * run inside launched coroutines, so callers never suspend.
     */
    private val _listingAction = Channel<ListingAction>(Channel.BUFFERED)
    val listingAction: Flow<ListingAction> = _listingAction.receiveAsFlow()

    /**
     * flatMapLatest drops the old tab's paging flow when the tab changes, and cachedIn keeps
     * loaded pages for new collectors until viewModelScope ends.
     */
    val conversations: Flow<PagingData<ChatListItem>> = repository.selectedTab
        .flatMapLatest { tab ->
            repository.getConversations(tab)
        }.cachedIn(viewModelScope)

    /**
     * Last applied timestamp per action group, shared by conversation and user actions, so events
     * are ordered only against others of the same group.
     */
    private val wsActionsTimestamps = mutableMapOf<WSActionListener.WSActionGroup, OffsetDateTime>()

    /**
     * setScope runs before the collectors start, so the repository already has a scope when they
     * first touch it.
     */
    init {
        repository.setScope(viewModelScope)
        consumeTabSelection()
        consumeInitialDataChange()
    }

    /**
     * collectLatest cancels unfinished work for an older value if a newer initial data value
     * arrives.
     */
    private fun consumeInitialDataChange() {
        viewModelScope.launch {
            repository.initialData.collectLatest { initialData ->
                if (initialData != null && consumeInitialData.getAndSet(false)) {
                    // The force flag is consumed here: when it is set, the stored tab wins once
                    // and the flag resets to false. When it is not set, initialData decides, given
                    // the stored tab.
                    val initialTab = if (chatPreferences.forceLastSelectedTab.getAndSet(false)) {
                        chatPreferences.lastSelectedChatTab
                    } else {
                        initialData.getDefaultTab(chatPreferences.lastSelectedChatTab)
                    }
                    // Setting initial tab
                    if (repository.selectedTab.value != initialTab && initialTab != null) {
                        // Selects only a non-null tab that differs from the current one.
                        // RefreshPage is still sent in every case, including when the tab is
                        // unchanged.
                        repository.selectTab(initialTab)
                    }

                    // fetch first page as expected
                    _listingAction.send(ListingAction.RefreshPage)
                }
            }
        }
    }

    /**
     * A StateFlow emits its current value at once, so the starting tab also publishes an event.
     * Only Buying and Selling filters map to an event; other filters publish nothing.
     */
    private fun consumeTabSelection() {
        viewModelScope.launch {
            repository.selectedTab.collectLatest { tab ->
                listOfNotNull(
                    when (tab.filter) {
                        Filter.Buying -> ChatEvent.Action.ConversationsListBuyingFilterClick
                        Filter.Selling -> ChatEvent.Action.ConversationsListSellingFilterClick
                        else -> null
                    }
                ).forEach { publishEvent(it) }

                // store latests tab value
                if (repository.initialData.value != null) {
                    // The tab is stored only after initial data exists, so the placeholder tab
                    // shown before loading never overwrites the saved choice.
                    chatPreferences.lastSelectedChatTab = tab
                }
            }
        }
    }

    /**
     * A null throwable still produces an error snackbar.
     */
    private fun showError(throwable: Throwable?) {
        viewModelScope.launch {
            _listingAction.send(ListingAction.ShowSnackbar(SnackbarMessage.Error(throwable)))
        }
    }

    /**
     * The event reflects the state before the toggle. An observed model publishes Unbookmark, and
     * an unobserved one publishes Bookmark.
     */
    fun changeObservedStatus(model: PagedConversationModel) {
        listOfNotNull(
            if (model.isObserved) {
                ChatEvent.Action.ConversationsListItemUnbookmark
            } else {
                ChatEvent.Action.ConversationsListItemBookmark
            }
        ).forEach { publishEvent(it, model.id) }

        // The repository applies the change. A failure comes back through showError as an error
        // snackbar.
        repository.changeObservedStatus(model, ::showError)
    }

    fun disableWebsocketEvents() {
        chatWebSocketService.unregisterListeners(
            wsMessagesListener,
            wsActionsListener
        )
    }

    /**
     * Each received push runs loadConversationsInBackground.
     */
    fun enablePushEvents(lifecycle: Lifecycle) {
        pushReceivedListenerFactory.create(
            lifecycle = lifecycle,
            pushReceivedCallback = { loadConversationsInBackground() }
        )
    }

    fun enableWebsocketEvents() {
        chatWebSocketService.registerListeners(
            wsMessagesListener,
            wsActionsListener
        )
    }

    /**
     * Pure delegation; the repository decides which callback runs.
     */
    fun getRandomAdId(onSuccess: (String) -> Unit, onFail: () -> Unit) {
        repository.getRandomAdId(onSuccess, onFail)
    }

    /**
     * Returns the StateFlow itself, not a snapshot, so callers observe later changes.
     */
    fun isEmpty() = emptyState

    /**
     * Initial data is updated first and then the list is refreshed; push, socket open and
     * new-message events all come through here.
     */
    fun loadConversationsInBackground() {
        repository.updateInitialData()
        repository.refreshInBackground()
    }

    /**
     * The event is published before the repository call, so it goes out even if trashing fails.
     * Success shows the ActionTrashed snackbar.
     */
    fun moveToTrash(model: PagedConversationModel) {
        publishEvent(ChatEvent.Action.ConversationsListItemTrash, model.id)
        repository.moveToTrash(
            model,
            {
                viewModelScope.launch {
                    _listingAction.send(ListingAction.ShowSnackbar(SnackbarMessage.ActionTrashed))
                }
            },
            ::showError
        )
    }

    // region WSMessageListener.Callback
    override fun onConnectionOpened() {
        // Any socket open, first or repeated, triggers a full background reload.
        loadConversationsInBackground()
    }

    override fun onConversationAction(
        conversationId: String,
        timestamp: OffsetDateTime,
        unreadCounter: Int?,
        wsAction: WSActionListener.WSConversationAction
    ) {
        // Example: if the group last applied 10:00, an event stamped 09:59 is ignored, while 10:00
        // or later is applied.
        val lastTimestamp = wsActionsTimestamps[wsAction.group]
        // Validate timestamp to ignore older messages
        if (lastTimestamp == null || !timestamp.isBefore(lastTimestamp)) {
            when (wsAction) {
                WSActionListener.WSConversationAction.TRASHED,
                WSActionListener.WSConversationAction.DELETED -> {
                    // Trashed and deleted conversations are flagged archived in place rather than
                    // removed.
                    repository.updateSingleConversation(
                        conversationId = conversationId,
                        update = { conversation -> conversation.copy(isArchived = true) }
                    )
                }

                WSActionListener.WSConversationAction.UNTRASHED -> {
                    // Untrashing runs a background refresh instead of a local patch.
                    repository.refreshInBackground()
                }

                WSActionListener.WSConversationAction.SAVED,
                WSActionListener.WSConversationAction.UNSAVED -> {
                    // One branch serves both actions; isObserved becomes true only for SAVED.
                    repository.updateSingleConversation(
                        conversationId = conversationId,
                        update = { conversation ->
                            conversation.copy(isObserved = wsAction == WSActionListener.WSConversationAction.SAVED)
                        }
                    )
                }

                // Read by owner clears the unread count to zero locally.
                WSActionListener.WSConversationAction.READ_BY_OWNER -> {
                    repository.updateSingleConversation(
                        conversationId = conversationId,
                        update = { conversation -> conversation.copy(unreadCount = 0) }
                    )
                }

                WSActionListener.WSConversationAction.READ_BY_RECIPIENT -> {
                    // The action timestamp is passed on to markMessageDelivered.
                    repository.markMessageDelivered(conversationId, timestamp)
                }
            }
            // Recorded only when the event was applied; a stale timestamp leaves the stored value
            // unchanged, while events of one group sharing a timestamp are all applied.
            wsActionsTimestamps[wsAction.group] = timestamp
        }
        // The global unread counter is updated even when the action itself was stale, whenever the
        // server sent one.
        unreadCounter?.let {
            countersProvider.updateUnreadCounter(it)
        }
    }

    override fun onMessageSent(message: WSConversationMessage) {
        // Appends only when no message with that id exists, so a repeated delivery of the same
        // sent message adds nothing.
        repository.updateSingleConversation(
            conversationId = message.conversationId,
            update = { conversation ->
                if (conversation.messages.none { it.id == message.messageId }) {
                    conversation.copy(
                        messages = conversation.messages + message.toConversationMessage()
                    )
                } else {
                    conversation
                }
            }
        )
    }

    override fun onNewMessage(message: WSConversationMessage) {
        // The message payload is not used; the whole listing reloads instead.
        loadConversationsInBackground()
    }

    override fun onUserAction(
        userId: String,
        timestamp: OffsetDateTime,
        wsAction: WSActionListener.WSUserAction
    ) {
        // Same staleness rule as conversation actions, using this user action's group key.
        val lastTimestamp = wsActionsTimestamps[wsAction.group]
        // Validate timestamp to ignore older messages
        if (lastTimestamp == null || !timestamp.isBefore(lastTimestamp)) {
            when (wsAction) {
                WSActionListener.WSUserAction.BLOCKED -> repository.updateBlockedLocally(userId, true)

                WSActionListener.WSUserAction.UNBLOCKED -> repository.updateBlockedLocally(userId, false)
            }
            wsActionsTimestamps[wsAction.group] = timestamp
        }
    }
    // endregion WSMessageListener.Callback

    fun publishEvent(
        actionName: ChatEvent.Action,
        conversationId: String? = null,
    ) {
        // Launched so callers return at once. The properties map holds the conversation id under
        // one key when given, and is empty otherwise.
        viewModelScope.launch {
            val properties = conversationId?.let {
                mapOf("chat_event_conversation_id_key" to it)
            } ?: emptyMap()
            ChatEventBus.publish(
                ChatEvent(
                    action = actionName,
                    properties = properties
                )
            )
        }
    }

    /**
     * With tab priority, the tab choice reruns through the initial-data collector, which sends
     * RefreshPage itself. Without it, the page refresh is sent at once for the current tab.
     */
    fun refresh(withTabsPriority: Boolean = false) {
        if (withTabsPriority) {
            // Clearing to null first matters because a StateFlow skips a value equal to its
            // current one. After the clear, even identical reloaded data reaches the collector.
            repository.setInitialData(null)
            consumeInitialData.set(true)
            repository.updateInitialData()
        } else {
            repository.updateInitialData()
            viewModelScope.launch {
                _listingAction.send(ListingAction.RefreshPage)
            }
        }
    }

    /** Asks the screen to bring its list back to the first conversation. */
    fun scrollToTop() {
        // This uses the same channel as the other actions, so it arrives after any actions sent
        // before it.
        viewModelScope.launch {
            _listingAction.send(ListingAction.ScrollToTop)
        }
    }

    /**
     * The tab collector then publishes the matching event and stores the tab.
     */
    fun selectTab(newTab: ChatConversationsTab) = repository.selectTab(newTab)
    /**
     * Replaces the stored conversation wholesale with the given one, ignoring its current
     * contents.
     */
    fun updateSingleConversation(conversation: Conversation) {
        repository.updateSingleConversation(
            conversationId = conversation.id,
            update = { conversation }
        )
    }
}
