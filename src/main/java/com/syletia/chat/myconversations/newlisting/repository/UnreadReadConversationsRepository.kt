/*
 * Keeps two local conversation tables, one for selling and one for buying, in step with the chat
 * network and exposes the visible one as a paged list. selectedTab decides which table most reads
 * and writes touch, and loadConversations pairs the paged list with the matching boundary
 * callback, which fetches further pages as the list needs them. Coroutines on scope refresh the
 * visible table, post which tabs hold any conversations, and apply single-conversation updates.
 * scope must be assigned before any method that launches on it, and each refresh or initial-data
 * update cancels the one still running.
 */
package com.syletia.chat.myconversations.newlisting.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.toLiveData
import com.syletia.chat.database.ChatBuyingDb
import com.syletia.chat.database.ChatListItem
import com.syletia.chat.database.ChatSellingDb
import com.syletia.chat.database.PagedConversationModel
import com.syletia.chat.myconversations.newlisting.ChatConversationsTab
import com.syletia.chat.network.models.Conversation
import com.syletia.chat.network.models.Filter
import d.k.c.h.Dispatchers2
import d.l.b.c0.ChatDao
import d.l.b.i0.s.v.Listing
import d.l.b.i0.s.v.PagedListMapper
import d.l.b.i0.s.v.PagedState
import d.l.b.j0.e.ChatStateResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UnreadReadConversationsRepository(
    private val network: ChatConversationsNetwork,
    private val sellingDb: ChatSellingDb,
    private val buyingDb: ChatBuyingDb,
    private val dispatchers: Dispatchers2
) {

    companion object {
        /**
         * Number of rows per page handed to toLiveData for the paged list.
         */
        private const val PAGED_LIST_PAGE_SIZE = 10
    }

    /**
     * Kept so a new refresh can cancel the previous one before launching.
     */
    private var refreshJob: Job? = null
    private var initialDataJob: Job? = null
    /**
     * Null until loadConversations first runs, so every ?. call on it before then does nothing.
     */
    private var activeBoundaryCallback: UnreadReadConversationsBoundaryCallback? = null

    /**
     * Must be assigned before any method that launches on it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope

    val initialData = MutableLiveData<InitialData>()
    /**
     * Starts on SELLING; getCurrentDao reads it on every call, so changing it redirects later
     * table reads and writes.
     */
    val selectedTab = MutableLiveData(ChatConversationsTab.SELLING)
    private val sellingBoundaryCallback =
        UnreadReadConversationsBoundaryCallback(
            dispatchers = dispatchers,
            dao = sellingDb.sellingDao,
            containingFilter = Filter.Selling,
            network = network
        )
    private val buyingBoundaryCallback =
        UnreadReadConversationsBoundaryCallback(
            dispatchers = dispatchers,
            dao = buyingDb.chatDao,
            containingFilter = Filter.Buying,
            network = network
        )

    fun changeObservedStatus(
        conversation: PagedConversationModel,
        onError: (ChatStateResult.ChatStatusPayload) -> Unit
    ) {
        scope.launch(dispatchers.io()) {
            // Computed once so the rollback in onError writes back exactly the value the row had
            // before.
            val newObservedState = !conversation.observed

            // The local row is changed before the network call so the list shows the new state at
            // once; onError restores the old value and then reports, and onSuccess has nothing
            // left to do.
            getCurrentDao().updateObserved(
                conversationId = conversation.conversationId,
                hasObserved = newObservedState
            )
            network.observeChatApi(
                conversationId = conversation.conversationId,
                isObserved = newObservedState,
                onError = {
                    getCurrentDao().updateObserved(
                        conversationId = conversation.conversationId,
                        hasObserved = !newObservedState
                    )
                    onError(it)
                },
                onSuccess = {
                }
            )
        }
    }

    fun loadConversations(
        tab: ChatConversationsTab,
        loadFirstPage: Boolean,
    ): Listing<ChatListItem> {
        // Child work of the outgoing callback is cancelled before another callback becomes active.
        activeBoundaryCallback?.cancelChildren()
        activeBoundaryCallback = when (tab) {
            ChatConversationsTab.BUYING -> buyingBoundaryCallback
            ChatConversationsTab.SELLING -> sellingBoundaryCallback
        }.apply {
            // reset always runs; reload follows only when the caller asks for the first page.
            reset()
            if (loadFirstPage) {
                reload()
            }
        }
        // The data source comes from getCurrentDao, so it follows selectedTab while the callback
        // follows tab; the two only match when tab equals selectedTab.
        val pagedList = getCurrentDao()
            .conversationsFactory()
            .toLiveData(
                pageSize = PAGED_LIST_PAGE_SIZE,
                boundaryCallback = activeBoundaryCallback
            )
        // Cannot fail here, since activeBoundaryCallback was assigned just above.
        return Listing(pagedList, requireNotNull(activeBoundaryCallback).state)
    }

    /**
     * requireNotNull throws IllegalArgumentException if selectedTab has been set to null.
     */
    fun getCurrentDao(): ChatDao =
        when (requireNotNull(selectedTab.value)) {
            ChatConversationsTab.BUYING -> buyingDb.chatDao
            ChatConversationsTab.SELLING -> sellingDb.sellingDao
        }

    fun getRandomAdId(onSuccess: (adId: String) -> Unit, onFail: () -> Unit) {
        scope.launch(dispatchers.io()) {
            // Loading is posted before the fetch and Idle after either outcome, so the state never
            // stays on Loading once the fetch returns.
            activeBoundaryCallback?.state?.postValue(PagedState.Loading)
            val adIds = network.getFirstPageOfAds()?.value
            if (adIds.isNullOrEmpty()) {
                // run makes the main dispatcher the receiver and withContext(this) switches to it,
                // so onFail and onSuccess run on main.
                dispatchers.main().run {
                    withContext(this) {
                        onFail()
                    }
                }
            } else {
                dispatchers.main().run {
                    withContext(this) {
                        onSuccess(adIds.random())
                    }
                }
            }
            activeBoundaryCallback?.state?.postValue(PagedState.Idle)
        }
    }

    fun moveToTrash(
        conversation: PagedConversationModel,
        onSuccess: () -> Unit,
        onError: (ChatStateResult.ChatStatusPayload) -> Unit
    ) {
        // Unlike changeObservedStatus, the local row is removed only after the network reports
        // success.
        scope.launch(dispatchers.io()) {
            network.moveConversationToTrash(
                conversationId = conversation.conversationId,
                onError = onError,
                onSuccess = {
                    getCurrentDao().removeConversation(conversation.conversationId)
                    onSuccess()
                }
            )
        }
    }

    fun onCleared() {
        // Runs on GlobalScope instead of scope, so clearing both tables does not depend on scope
        // still being active.
        GlobalScope.launch(dispatchers.io()) {
            sellingDb.sellingDao.clear()
            buyingDb.chatDao.clear()
        }
    }

    fun resetActiveCallback() {
        activeBoundaryCallback?.run {
            cancelChildren()
            reset()
            reload()
        }
    }

    fun refreshInBackground(withNetwork: Boolean = true) {
        refreshJob?.cancel()
        refreshJob = scope.launch(dispatchers.io()) {
            // Counts are read first so each fetch asks for as many rows as the table already
            // holds, for example 7 unread and 12 read rows give limits of 7 and 12.
            val unreadLimit = getCurrentDao().unreadCount()
            val readLimit = getCurrentDao().readCount()
            val unreadJob = async {
                if (withNetwork) {
                    network.fetchFilteredWithLimit(
                        filter = requireNotNull(selectedTab.value).filter,
                        nestedFilter = Filter.Unread,
                        totalCount = unreadLimit,
                        onFail = { this@async.cancel() }
                    )
                } else {
                    getCurrentDao().unreadConversations()
                }
            }
            val readJob = async {
                if (withNetwork) {
                    network.fetchFilteredWithLimit(
                        filter = requireNotNull(selectedTab.value).filter,
                        nestedFilter = Filter.Read,
                        totalCount = readLimit,
                        onFail = { this@async.cancel() }
                    )
                } else {
                    getCurrentDao().readConversations()
                }
            }
            val unreadConversations = unreadJob.await()
            val readConversations = readJob.await()
            // With nothing from either side the table is emptied and Idle posted directly, since
            // the callback is not reset on this path.
            if (unreadConversations.isEmpty() && readConversations.isEmpty()) {
                getCurrentDao().clear()
                activeBoundaryCallback?.state?.postValue(PagedState.Idle)
            } else {
                // Pending callback work is cancelled before the insert; unread rows are mapped and
                // inserted ahead of read rows, then the callback is reset.
                activeBoundaryCallback?.cancelChildren()
                getCurrentDao().insertAll(
                    PagedListMapper.mapUnread(unreadConversations) +
                        PagedListMapper.mapRead(readConversations)
                )
                activeBoundaryCallback?.reset()
            }
        }
    }

    fun updateInitialData(withNetwork: Boolean = true) {
        initialDataJob?.cancel()
        initialDataJob = scope.launch(dispatchers.io()) {
            // Local-only answers start first as defaults; each flag is true when the matching
            // table holds at least one row.
            var buyingUnread = async {
                buyingDb.chatDao.unreadCount() > 0
            }
            var sellingUnread = async {
                sellingDb.sellingDao.unreadCount() > 0
            }
            var buyingRead = async {
                buyingDb.chatDao.readCount() > 0
            }
            var sellingRead = async {
                sellingDb.sellingDao.readCount() > 0
            }
            // With network, each flag is replaced by the network answer, falling back to the local
            // count when the network returns null; the local deferreds started above still run but
            // their results are dropped.
            if (withNetwork) {
                buyingUnread = async {
                    network.hasAnyWithFilters(Filter.Buying, Filter.Unread)
                        ?: (buyingDb.chatDao.unreadCount() > 0)
                }
                sellingUnread = async {
                    network.hasAnyWithFilters(Filter.Selling, Filter.Unread)
                        ?: (sellingDb.sellingDao.unreadCount() > 0)
                }
                buyingRead = async {
                    network.hasAnyWithFilters(Filter.Buying, Filter.Read)
                        ?: (buyingDb.chatDao.readCount() > 0)
                }
                sellingRead = async {
                    network.hasAnyWithFilters(Filter.Selling, Filter.Read)
                        ?: (sellingDb.sellingDao.readCount() > 0)
                }
            }
            initialData.postValue(
                InitialData(
                    buyingUnread = buyingUnread.await(),
                    sellingUnread = sellingUnread.await(),
                    buyingRead = buyingRead.await(),
                    sellingRead = sellingRead.await()
                )
            )
        }
    }

    fun updateSingleConversation(conversation: Conversation) {
        scope.launch(dispatchers.io()) {
            // Only a conversation already in the current table is changed; otherwise just the
            // initial data is refreshed.
            getCurrentDao().getConversation(conversation.conversationId)?.let { listItem ->
                listItem.pagedModel?.run {
                    if (conversation.archived) {
                        /**
                         * REQUIRED to REMOVE conversation from list if present.
                         */
                        getCurrentDao().removeConversation(conversationId)
                        // Both follow-ups run without network, so they work from the tables as
                        // they now stand.
                        updateInitialData(false)
                        refreshInBackground(false)
                        // Skips the updateInitialData below, which was already called on this
                        // path.
                        return@launch
                    } else {
                        // The row's unread count is set to 0 whatever the incoming conversation
                        // holds.
                        unreadCount = 0
                        observed = conversation.observed
                        archived = conversation.archived
                        hasAttachment = conversation.hasAttachment
                        cvAttached = conversation.cvAttached
                        // last() throws NoSuchElementException if the conversation has no
                        // messages.
                        lastMessageDate = conversation.messages.last().createdAt.toEpochSecond()
                        respondent = conversation.respondent
                        messages = conversation.messages
                        getCurrentDao().updateConversation(listItem = listItem)
                    }
                }
            }

            updateInitialData(false)
        }
    }

    /**
     * One flag per side and read state, each true when that combination holds at least one
     * conversation.
     */
    data class InitialData(
        val buyingUnread: Boolean,
        val sellingUnread: Boolean,
        val buyingRead: Boolean,
        val sellingRead: Boolean
    ) {

        fun hasBuyingActivity() = buyingUnread || buyingRead

        fun hasSellingActivity() = sellingUnread || sellingRead

        /**
         * && binds tighter than ||. With buyingUnread and sellingUnread equal and a current tab,
         * it is kept; with no current tab, no unread anywhere and only buying read rows, BUYING
         * results; buyingUnread false with sellingUnread true falls through to SELLING.
         */
        fun resolveTab(currentTab: ChatConversationsTab?) = when {
            (buyingUnread == sellingUnread) && currentTab != null -> currentTab
            buyingUnread && !sellingUnread ||
                hasBuyingActivity() && !hasSellingActivity() -> ChatConversationsTab.BUYING
            else -> ChatConversationsTab.SELLING
        }
    }
}
