package com.syletia.chat.impl.myconversations.newlisting.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.chat.impl.database.ChatListItem
import com.syletia.chat.impl.database.PagedConversationModel
import com.syletia.chat.impl.database.toConversation
import com.syletia.chat.impl.database.toPagedModel
import com.syletia.chat.impl.myconversations.newlisting.ChatConversationsTab
import com.syletia.chat.impl.network.models.Conversation
import com.syletia.chat.impl.network.models.Filter
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The conversations listing's data: the selected tab's conversations, page by page from the chat
 * API, with the changes the user or the socket makes to them applied in place (the list is not
 * fetched again for those), and the tabs' activity (initialData) that picks the opening tab.
 * The view model hands it its scope (setScope) before anything else.
 */
class UnreadReadConversationsRepository @Inject internal constructor(
    private val network: ChatConversationsNetwork,
    private val dispatchers: AppCoroutineDispatchers,
) {

    private lateinit var scope: CoroutineScope

    private val _selectedTab = MutableStateFlow(ChatConversationsTab.SELLING)
    val selectedTab: StateFlow<ChatConversationsTab> = _selectedTab

    private val _initialData = MutableStateFlow<InitialData?>(null)
    val initialData: StateFlow<InitialData?> = _initialData

    private val _empty = MutableStateFlow(false)

    /** True once the selected tab's first page came back without conversations. */
    val empty: StateFlow<Boolean> = _empty

    /** The selected tab's conversations loaded so far, in the API's order. */
    private var loaded: List<PagedConversationModel> = emptyList()
    private var nextPage: String? = null
    private var loadedTab: ChatConversationsTab? = null

    /** False while the next refresh of the list only shows the changes made here. */
    @Volatile
    private var fetchOnRefresh = true
    private var source: ConversationsPagingSource? = null
    private var refreshJob: Job? = null
    private var initialDataJob: Job? = null

    fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    fun selectTab(tab: ChatConversationsTab) {
        _selectedTab.value = tab
    }

    fun setInitialData(data: InitialData?) {
        _initialData.value = data
    }

    fun getConversations(tab: ChatConversationsTab): Flow<PagingData<ChatListItem>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
            ConversationsPagingSource(tab).also { source = it }
        }.flow

    /** Asks each tab whether it has unread and read conversations; a failed answer counts as none. */
    fun updateInitialData() {
        initialDataJob?.cancel()
        initialDataJob = scope.launch(dispatchers.io) {
            suspend fun hasAny(tab: ChatConversationsTab, filter: Filter) =
                network.fetchConversations(arrayOf(tab.filter, filter)).getOrNull().orEmpty().isNotEmpty()
            val buyingUnread = async { hasAny(ChatConversationsTab.BUYING, Filter.Unread) }
            val sellingUnread = async { hasAny(ChatConversationsTab.SELLING, Filter.Unread) }
            val buyingRead = async { hasAny(ChatConversationsTab.BUYING, Filter.Read) }
            val sellingRead = async { hasAny(ChatConversationsTab.SELLING, Filter.Read) }
            _initialData.value = InitialData(
                buyingUnread = buyingUnread.await(),
                sellingUnread = sellingUnread.await(),
                buyingRead = buyingRead.await(),
                sellingRead = sellingRead.await(),
            )
        }
    }

    /** Fetches as many of the selected tab's conversations as are shown now, and shows them. */
    fun refreshInBackground() {
        refreshJob?.cancel()
        refreshJob = scope.launch(dispatchers.io) {
            val tab = _selectedTab.value
            var failed = false
            val fresh = network.fetchFilteredWithLimit(
                mainFilter = tab.filter,
                secondFilter = Filter.All,
                limit = loaded.size.coerceAtLeast(PAGE_SIZE),
                withBatchedData = true,
                onError = { failed = true },
            )
            if (!failed && tab == _selectedTab.value) {
                showLocally(tab, fresh, fresh.lastOrNull()?.next)
            }
        }
    }

    fun updateSingleConversation(conversationId: String, update: (Conversation) -> Conversation) {
        updateLocally { list ->
            list.mapNotNull { model ->
                if (model.id != conversationId) return@mapNotNull model
                val updated = update(model.toConversation())
                // A trashed conversation leaves the listing.
                if (updated.isArchived) null else updated.toPagedModel(model.next).copy(
                    isOnline = model.isOnline,
                    adImageUrl = model.adImageUrl,
                )
            }
        }
    }

    /** The respondent read the conversation at timestamp: the user's messages sent by then are read. */
    fun markMessageDelivered(conversationId: String, timestamp: OffsetDateTime) {
        updateSingleConversation(conversationId) { conversation ->
            conversation.copy(messages = conversation.messages.map { message ->
                val mine = message.userId != conversation.respondent.id
                if (mine && message.readAt == null && !message.createdAt.isAfter(timestamp)) {
                    message.copy(readAt = timestamp)
                } else {
                    message
                }
            })
        }
    }

    fun updateBlockedLocally(userId: String, blocked: Boolean) {
        updateLocally { list ->
            list.map { model ->
                if (model.respondent.id == userId) {
                    model.copy(respondent = model.respondent.copy(isBlocked = blocked))
                } else {
                    model
                }
            }
        }
    }

    /** Saves or unsaves at once; if the API refuses, the change is undone and onError told. */
    fun changeObservedStatus(model: PagedConversationModel, onError: (Throwable?) -> Unit) {
        val observed = !model.isObserved
        setObserved(model.id, observed)
        scope.launch(dispatchers.io) {
            network.apiObserved(model.id, observed).onFailure {
                setObserved(model.id, !observed)
                withContext(dispatchers.main) { onError(it) }
            }
        }
    }

    /** The conversation leaves the listing once the API has trashed it. */
    fun moveToTrash(model: PagedConversationModel, onSuccess: () -> Unit, onError: (Throwable?) -> Unit) {
        scope.launch(dispatchers.io) {
            network.moveConversationToTrash(model.id)
                .onSuccess {
                    updateLocally { list -> list.filterNot { it.id == model.id } }
                    withContext(dispatchers.main) { onSuccess() }
                }
                .onFailure { withContext(dispatchers.main) { onError(it) } }
        }
    }

    /** One of the home page's first ads, at random; onFail when there is none. */
    fun getRandomAdId(onSuccess: (String) -> Unit, onFail: () -> Unit) {
        scope.launch(dispatchers.io) {
            val adId = network.getFirstPageOfAds()?.randomOrNull()
            withContext(dispatchers.main) {
                if (adId == null) onFail() else onSuccess(adId)
            }
        }
    }

    private fun setObserved(conversationId: String, observed: Boolean) {
        updateLocally { list -> list.map { if (it.id == conversationId) it.copy(isObserved = observed) else it } }
    }

    @Synchronized
    private fun updateLocally(change: (List<PagedConversationModel>) -> List<PagedConversationModel>) {
        val tab = loadedTab ?: return
        showLocally(tab, change(loaded), nextPage)
    }

    @Synchronized
    private fun showLocally(tab: ChatConversationsTab, conversations: List<PagedConversationModel>, next: String?) {
        loaded = conversations
        nextPage = next
        loadedTab = tab
        _empty.value = conversations.isEmpty()
        fetchOnRefresh = false
        source?.invalidate()
    }

    /**
     * Pages of the tab's conversations. Its first load fetches the first page, unless it follows
     * a change made here: then it shows the conversations held (and pages on from them).
     */
    private inner class ConversationsPagingSource(
        private val tab: ChatConversationsTab,
    ) : PagingSource<String, ChatListItem>() {

        override fun getRefreshKey(state: PagingState<String, ChatListItem>): String? = null

        override suspend fun load(params: LoadParams<String>): LoadResult<String, ChatListItem> {
            val key = params.key
            if (key == null && !fetchOnRefresh && loadedTab == tab) {
                fetchOnRefresh = true
                return page(loaded, nextPage)
            }
            val result = withContext(dispatchers.io) {
                if (key == null) network.fetchConversations(arrayOf(tab.filter)) else network.fetchConversations(key)
            }
            return result.fold(
                onSuccess = { fetched ->
                    val conversations = withContext(dispatchers.io) { network.updateBatchedData(fetched) }
                    val next = fetched.lastOrNull()?.next
                    synchronized(this@UnreadReadConversationsRepository) {
                        loaded = if (key == null) conversations else loaded + conversations
                        nextPage = next
                        loadedTab = tab
                        if (key == null) _empty.value = conversations.isEmpty()
                    }
                    page(conversations, next)
                },
                onFailure = { LoadResult.Error(it) },
            )
        }

        private fun page(conversations: List<PagedConversationModel>, next: String?) =
            LoadResult.Page<String, ChatListItem>(
                data = conversations.map { ChatListItem(pagedModel = it) },
                prevKey = null,
                nextKey = next,
            )
    }

    /** Whether each tab has unread and read conversations. */
    data class InitialData(
        val buyingUnread: Boolean,
        val sellingUnread: Boolean,
        val buyingRead: Boolean,
        val sellingRead: Boolean,
    ) {
        fun hasBuyingActivity() = buyingUnread || buyingRead

        fun hasSellingActivity() = sellingUnread || sellingRead

        /**
         * The tab to open on: the one with unread conversations (or, with none unread, the one
         * with any); when both or neither have unread ones, the last tab chosen, if any; else selling.
         */
        fun getDefaultTab(lastSelectedTab: ChatConversationsTab?): ChatConversationsTab? = when {
            buyingUnread == sellingUnread && lastSelectedTab != null -> lastSelectedTab
            buyingUnread && !sellingUnread -> ChatConversationsTab.BUYING
            sellingUnread && !buyingUnread -> ChatConversationsTab.SELLING
            hasBuyingActivity() && !hasSellingActivity() -> ChatConversationsTab.BUYING
            else -> ChatConversationsTab.SELLING
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
