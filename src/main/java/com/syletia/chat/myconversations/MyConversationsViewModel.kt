/*
 * Backs a paged conversation list that is read from the local ConversationsDao, while
 * MyConversationsBoundaryCallback fetches further pages through the network use cases when the
 * database runs out. The active Filter is passed to the callback, and a filter change clears or
 * invalidates the DAO so that the list is rebuilt. Observe, archive and trash actions call the new
 * or the old state-change use case, chosen by migrationFirst. Each of them then updates the DAO
 * and posts a ViewEvent. loading turns false whenever an event arrives or a new paged list is
 * emitted, and failure mirrors the callback's error state.
 */
package com.syletia.chat.myconversations

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.syletia.chat.NewChatLookExperiment
import com.syletia.chat.database.MyConversationsBoundaryCallback
import com.syletia.chat.database.MyConversationsBoundaryCallback.NetworkState
import com.syletia.chat.database.PagedConversationModel
import com.syletia.chat.network.models.Conversation
import com.syletia.chat.network.models.Filter
import com.syletia.chat.network.newchat.usecase.ChatConversationStateUseCase
import com.syletia.chat.network.usecase.ConversationStateChangeUseCase
import com.syletia.chat.network.usecase.FetchAdUseCase
import com.syletia.chat.network.usecase.FetchUserStatusesUseCase
import com.syletia.chat.network.usecase.MyConversationsFetchUseCase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.chat.base.R
import lib.chat.base.db.ConversationsDao
import lib.chat.base.network.ChatStateResult
import lib.chat.base.network.newchat.ChatResult
import lib.chat.base.network.newchat.usecase.ChatConversationsUseCase
import lib.chat.base.network.requests.ArchiveRequest
import lib.chat.base.network.requests.ObservedRequest
import lib.chat.base.network.requests.TrashStateRequest
import lib.chat.base.utils.ChatStatusMapper
import lib.chat.base.utils.DateUtils
import lib.chat.base.utils.MigrationFlag
import lib.common.core.coroutines.Dispatchers2

class MyConversationsViewModel(
        private val savedStateHandle: SavedStateHandle,
        private val dao: ConversationsDao,
        private val dispatchers: Dispatchers2,
        private val conversationsUseCase: MyConversationsFetchUseCase,
        private val chatConversationsUseCase: ChatConversationsUseCase,
        private val fetchUserStatusesUseCase: FetchUserStatusesUseCase,
        private val fetchAdUseCase: FetchAdUseCase,
        private val conversationStateChangeUseCase: ConversationStateChangeUseCase,
        private val chatConversationStateUseCase: ChatConversationStateUseCase,
        private val dateUtils: DateUtils,
        private val migrationFirst: MigrationFlag,
        private val migrationSecond: MigrationFlag,
        private val newChatLookExperiment: NewChatLookExperiment
) : ViewModel() {

    /**
     * One-shot outcomes of the state-change actions. Failed carries a ChatResult.Failure on both
     * API paths, because old-API errors are converted through ChatStatusMapper first.
     */
    sealed class ViewEvent {
        class ArchiveChanged(val conversationId: String, val archived: Boolean): ViewEvent()
        class ObservedChanged(val conversationId: String, val observed: Boolean): ViewEvent()
        class Removed(val conversationId: String): ViewEvent()
        class Failed(val failure: ChatResult.Failure): ViewEvent()
    }

    /**
     * Null until setFilter runs. setFilter then always stores a non-null value, because it
     * replaces null with Filter.All.
     */
    var filter: Filter? = null
        private set
    /**
     * Both flags come from the SavedStateHandle and default to false when the key is missing.
     */
    private val noFiltering: Boolean = savedStateHandle.get("noFiltering") ?: false
    val canBack: Boolean = savedStateHandle.get("canBack") ?: false
    /**
     * filter is still null at this point, so the initial label is R.string.myolx_inbox and
     * filterEnabled starts equal to noFiltering.
     */
    val filterLabel = MutableLiveData(filterTitleRes(filter))
    val filterEnabled: ObservableBoolean = ObservableBoolean(filter == Filter.SingleAd || noFiltering)
    /**
     * Reads the filter field whenever filterLabel emits, not the emitted resource. Only Observed
     * and Archived take their text from the experiment variants.
     */
    val emptyTitle: LiveData<Int> = filterLabel.map {
        when (filter) {
            Filter.Observed -> getExperiment().getVariant(NewChatLookExperiment.ExperimentationLabel.SAVED_EMPTY_LIST_TITLE)
            Filter.Archived -> getExperiment().getVariant(NewChatLookExperiment.ExperimentationLabel.TRASH_EMPTY_LIST_TITLE)
            else -> R.string.chat_my_conversations_empty_title
        }
    }

    val emptyText: LiveData<Int> = filterLabel.map {
        when (filter) {
            Filter.Observed -> getExperiment().getVariant(NewChatLookExperiment.ExperimentationLabel.SAVED_EMPTY_LIST_BODY)
            Filter.Archived -> getExperiment().getVariant(NewChatLookExperiment.ExperimentationLabel.TRASH_EMPTY_LIST_BODY)
            else -> R.string.chat_my_conversations_empty_text
        }
    }

    /**
     * Receives viewModelScope, so its work is tied to this ViewModel's lifetime. migrationSecond
     * is read only once, here at construction.
     */
    private val boundaryCallback = MyConversationsBoundaryCallback(
        viewModelScope,
        dispatchers,
        dao,
        conversationsUseCase,
        chatConversationsUseCase,
        fetchUserStatusesUseCase,
        fetchAdUseCase,
        newChatLookExperiment,
        migrationSecond.isEnabled()
    )

    /**
     * Every outcome of the observe, archive and trash actions is posted here from IO coroutines,
     * which is why postValue is used throughout.
     */
    val events = MutableLiveData<ViewEvent>()

    // Holds the failure of the boundary callback's last load, or null when it did not fail.
    val failure = MediatorLiveData<ChatResult.Failure?>().apply {
        addSource(boundaryState) {
            // Any state other than Error maps to null, so a later successful load clears the
            // earlier failure.
            value = (boundaryState.value as? NetworkState.Error)?.failure
        }
    }

    /**
     * Has no initial value and is only ever set to false here, either on a non-null event or when
     * conversations emits.
     */
    val loading = MediatorLiveData<Boolean>().apply {
        addSource(events) {
            if (it != null) {
                value = false
            }
        }
    }

    /**
     * Pages of 10 items with a first load of 20 and no placeholders. The boundary callback is
     * asked for more data when the database has no rows or when the list nears its end.
     */
    val conversations: LiveData<PagedList<PagedConversationModel>> =
        LivePagedListBuilder(
            dao.getConversationsDataSource(),
            PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(INITIAL_LOAD_SIZE)
                .setPrefetchDistance(PREFETCH_DISTANCE)
                .build()
        ).run {
            setBoundaryCallback(boundaryCallback)
            build()
        }

    init {
        loading.addSource(conversations) {
            loading.postValue(false)
        }
    }

    /**
     * A getter with no backing field. This lets failure, which is declared above it, call it
     * during construction, since boundaryCallback is already initialized by then.
     */
    val boundaryState: LiveData<NetworkState>
        get() = boundaryCallback.state

    fun invalidateConversations() {
        conversations.value?.dataSource?.invalidate()
    }

    /**
     * When the DAO holds rows, clearing them makes the list reload. When it is empty, clearing
     * would change nothing, so the current data source is invalidated instead and an empty list is
     * built, which lets the boundary callback fetch again.
     */
    private fun loadConversations() {
        viewModelScope.launch(dispatchers.io()) {
            if (dao.getCount() > 0)
                dao.clear()
            else
                conversations.value?.dataSource?.invalidate()
        }
    }

    /**
     * GlobalScope is used because viewModelScope is already cancelled by the time onCleared runs,
     * so a clear launched on it would never execute. The cached conversations are dropped only
     * when canBack is true.
     */
    override fun onCleared() {
        if (canBack) {
            GlobalScope.launch(dispatchers.io()) {
                dao.clear()
            }
        }
        super.onCleared()
    }

    companion object {
        private const val PAGE_SIZE = 10
        private const val INITIAL_LOAD_SIZE = 20
        private const val PREFETCH_DISTANCE = 3
    }

    /**
     * Maps each Filter to a string resource. Null is handled the same as All, Read and SingleAd,
     * and all four show the inbox title.
     */
    fun filterTitleRes(filter: Filter?): Int {
        return when (filter) {
            null, Filter.All, Filter.Read, Filter.SingleAd -> { R.string.myolx_inbox }
            Filter.Observed -> { newChatLookExperiment.getVariant(NewChatLookExperiment.ExperimentationLabel.OBSERVED_TITLE) }
            Filter.Archived -> { newChatLookExperiment.getVariant(NewChatLookExperiment.ExperimentationLabel.TRASHED_TITLE) }
            Filter.Sent -> { R.string.myolx_outbox }
            Filter.Unread -> { R.string.my_conversations_only_not_read }
            Filter.Buying -> { R.string.my_conversations_buying }
            Filter.Selling -> { R.string.my_conversations_selling }
        }
    }

    /**
     * The callback, the label and the enabled flag are updated on every call, but a reload happens
     * only when one of the conditions below holds. For example, calling setFilter(Filter.Sent)
     * twice, with a non-empty successful first load, reloads only once.
     */
    fun setFilter(filter: Filter?) {
        val newFilter = (filter ?: Filter.All).also {
            boundaryCallback.setFilter(it)
            filterLabel.postValue(filterTitleRes(it))
            filterEnabled.set(it == Filter.SingleAd || noFiltering)
        }
        // this.filter still holds the previous value here, because it is assigned only after this
        // comparison.
        if (this.filter != newFilter || boundaryState.value == NetworkState.Empty || failure.value != null) {
            loadConversations()
        }
        this.filter = newFilter
    }

    /**
     * Changes only conversations that already exist in the DAO. If the lookup returns null, both
     * archived comparisons below are false, so nothing is removed. The date is taken from the
     * first message's createdAt in epoch seconds, and the status is reset to 0.
     */
    fun updateConversation(model: Conversation) {
        viewModelScope.launch(dispatchers.io()) {
            val conversation = dao.getConversation(model.conversationId())
            conversation?.apply {
                setStatus(0)
                setUnread(model.unreadCount())
                setReadOnly(model.isReadOnly)
                setHasAttachment(model.hasAttachment())
                setCvAttached(model.cvAttached())
                setDate(model.messages().first().createdAt().toEpochSecond())
                setRespondent(model.respondent())
                setMessages(model.messages())
                dao.update(this)
            }
            // Drop the conversation when its archived state no longer matches the current filter
            if ((filter == Filter.Archived && conversation?.archived == false) || (filter != Filter.Archived && conversation?.archived == true))
                dao.removeConversation(model.conversationId())
        }
    }

    /**
     * Picks the API path from migrationFirst, which is read on every call.
     */
    private suspend fun apiObserved(conversation: Conversation, observed: Boolean) {
        if (migrationFirst.isEnabled()) chatApiObserved(conversation, observed) else oldApiObserved(conversation, observed)
    }

    /**
     * On failure, the optimistic DAO change made by setConversationObserved is undone by writing
     * the opposite value.
     */
    private suspend fun chatApiObserved(conversation: Conversation, observed: Boolean) {
        val result = chatConversationStateUseCase.changeState(ObservedRequest(conversation.conversationId(), observed))
        if (result is ChatResult.Failure) {
            dao.setObserved(conversation.conversationId(), !observed)
            events.postValue(ViewEvent.Failed(result))
        } else {
            events.postValue(ViewEvent.ObservedChanged(conversation.conversationId(), observed))
        }
    }

    private suspend fun oldApiObserved(conversation: Conversation, observed: Boolean) {
        when (val result = conversationStateChangeUseCase.changeState(ObservedRequest(conversation.conversationId(), observed))) {
            is ChatStateResult.Error -> {
                dao.setObserved(conversation.conversationId(), !observed)
                events.postValue(
                    ViewEvent.Failed(
                        ChatStatusMapper.chatStatusDisplay(
                            result
                        )
                    )
                )
            }
            else -> {
                events.postValue(ViewEvent.ObservedChanged(conversation.conversationId(), observed))
            }
        }
    }

    /**
     * Optimistic: the DAO is updated before the request, and apiObserved reverts it only on
     * failure.
     */
    fun setConversationObserved(conversation: Conversation, observed: Boolean) {
        viewModelScope.launch(dispatchers.io()) {
            dao.setObserved(conversation.conversationId(), observed)
            apiObserved(conversation, observed)
        }
    }

    /**
     * Not optimistic: the DAO changes only after a Success result. A result that is neither
     * Success nor Error/Failure posts no event.
     */
    fun setConversationArchived(conversation: Conversation, archived: Boolean) {
        viewModelScope.launch(dispatchers.io()) {
            if (!migrationFirst.isEnabled()) {
                val result = conversationStateChangeUseCase.changeState(
                    ArchiveRequest(
                        conversation.conversationId(),
                        archived
                    )
                )
                if (result is ChatStateResult.Success) {
                    applyArchiveChange(conversation, archived)
                } else if (result is ChatStateResult.Error) {
                    events.postValue(ViewEvent.Failed(ChatStatusMapper.chatStatusDisplay(result)))
                }
            } else {
                val result = chatConversationStateUseCase.changeState(
                    ArchiveRequest(
                        conversation.conversationId(),
                        archived
                    )
                )
                if (result is ChatResult.Success) {
                    applyArchiveChange(conversation, archived)
                } else if (result is ChatResult.Failure) {
                    events.postValue(ViewEvent.Failed(result))
                }
            }
        }
    }

    /**
     * Called only from coroutines on dispatchers.io(). For example, archived=true with filter All
     * removes the row, archived=false with filter Archived also removes it, and archived=true with
     * filter Archived keeps it. A null filter counts as not Archived.
     */
    private fun applyArchiveChange(
        conversation: Conversation,
        archived: Boolean
    ) {
        dao.setArchived(
            conversation.conversationId(),
            archived
        )
        val removeFromContext =
            (archived && filter != Filter.Archived) || (!archived && filter == Filter.Archived)
        if (removeFromContext) dao.removeConversation(conversation.conversationId())
        events.postValue(ViewEvent.ArchiveChanged(conversation.conversationId(), archived))
    }

    /**
     * Moves the conversation to trash on the server. The local row and the Removed event follow
     * only on success.
     */
    fun removeConversation(conversationId: String) {
        viewModelScope.launch(dispatchers.io()) {
            if (!migrationFirst.isEnabled()) {
                val result = conversationStateChangeUseCase.changeState(TrashStateRequest(conversationId))
                if (result is ChatStateResult.Success) {
                    applyRemoval(conversationId)
                } else if (result is ChatStateResult.Error) {
                    events.postValue(ViewEvent.Failed(ChatStatusMapper.chatStatusDisplay(result)))
                }
            } else {
                val result = chatConversationStateUseCase.changeState(TrashStateRequest(conversationId))
                if (result is ChatResult.Success) {
                    applyRemoval(conversationId)
                } else if (result is ChatResult.Failure) {
                    events.postValue(ViewEvent.Failed(result))
                }
            }
        }
    }

    /**
     * Deletes the row from the DAO only. No request is sent and no event is posted, so loading is
     * not updated.
     */
    fun removeConversationLocally(conversationId: String) {
        viewModelScope.launch(dispatchers.io()) {
            dao.removeConversation(conversationId)
        }
    }

    private fun applyRemoval(
        itemId: String
    ) {
        dao.removeConversation(itemId)
        events.postValue(ViewEvent.Removed(itemId))
    }

    /**
     * Exposes the same experiment instance that filterTitleRes and the empty-state mappings read.
     */
    fun getExperiment() = newChatLookExperiment
}
