/*
 * Drives a conversation list split into BUYING and SELLING tabs, turning repository LiveData into
 * a paged list plus loading, empty, visibility and error flags. Each distinct tab change flows
 * through tabChanges into repoResult, which asks the repository for a Listing; switchMap then
 * exposes that Listing's paged list and network state. Loading the initial data attaches an
 * observer that applies a pending tab, may turn off the new look and offers an onboarding tooltip
 * before detaching itself. Tooltips are sent through a one-slot channel after a delay, and each
 * new request cancels the previous one.
 */
package com.syletia.chat.myconversations.newlisting

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.chat.common.ChatPreferences
import app.chat.common.data.paging.listing.Listing
import app.chat.common.data.paging.listing.NetworkState
import app.chat.common.network.error.model.ChatStatusPayload
import app.platform.coroutines.dispatchers.Dispatchers2
import com.syletia.chat.NewChatLookExperiment
import com.syletia.chat.database.ChatListItem
import com.syletia.chat.database.PagedConversationModel
import com.syletia.chat.myconversations.newlisting.repository.UnreadReadConversationsRepository
import com.syletia.chat.network.models.Conversation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class ChatConversationsViewModel(private val chatPreferences: ChatPreferences,
                                 private val repository: UnreadReadConversationsRepository,
                                 private val newChatLookExperiment: NewChatLookExperiment,
                                 private val dispatchers: Dispatchers2)
    : ViewModel() {
    private var onBoardingJob: Job? = null

    init {
        // This runs before the property initializers below, because init blocks and initializers
        // execute in textual order.
        repository.scope = viewModelScope
    }

    // true until the tab's conversations are requested for the first time
    private val tabFlags = mapOf(ChatConversationsTab.BUYING to AtomicBoolean(true),
            ChatConversationsTab.SELLING to AtomicBoolean(true))
    /**
     * With capacity 1, one tooltip can wait unread; a second send suspends until the first is
     * collected.
     */
    private val onBoardingChannel = Channel<OnBoardingTooltip>(capacity = 1)
    val onBoardingEvents = onBoardingChannel.receiveAsFlow()
    val loadingFlag = ObservableBoolean(false)
    val newLookEnabled: ObservableBoolean = ObservableBoolean(chatPreferences.isNewLookEnabled())
    val selectedTab = repository.selectedTab
    private val tabObserver: Observer<ChatConversationsTab> = Observer { onTabSelected(it) }
    /**
     * Null initial data means the tab shows no unread marker.
     */
    val hasUnreadTab: LiveData<Boolean> = repository.initialData.map { it?.buyingUnread ?: false }
    val hasUnreadOthers: LiveData<Boolean> = repository.initialData.map { it?.sellingUnread ?: false }
    /**
     * Reselecting the current tab is filtered out, so it neither reloads nor re-runs
     * onTabSelected.
     */
    val tabChanges: LiveData<ChatConversationsTab> = repository.selectedTab.distinctUntilChanged()

    /**
     * This must come after tabChanges and tabObserver are initialized, and observeForever requires
     * the main thread.
     */
    init {
        tabChanges.observeForever(tabObserver)
    }

    /**
     * Each distinct tab triggers one repository load; the first visit passes true and later visits
     * pass false, e.g. BUYING, SELLING, BUYING gives true, true, false.
     */
    private val repoResult: LiveData<Listing<ChatListItem>> by lazy {
        tabChanges.map {
            val broadcastTabFlag = consumeTabFlag(it)
            repository.loadConversations(it, broadcastTabFlag)
        }
    }

    /**
     * When the tab changes, switchMap drops the old Listing's list and follows the new one.
     */
    val pagedConversations: LiveData<PagedList<ChatListItem>> = repoResult.switchMap { it.pagedList }
    val loadStatus: LiveData<NetworkState> = repoResult.switchMap { it.networkState }

    private val conversationObserver = Observer<UnreadReadConversationsRepository.InitialData> { applyPendingTab() }

    val emptyState: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(pagedConversations) { value = it.isNullOrEmpty() }
    }

    /**
     * Both sources share one lambda, so whichever changes, the value is recomputed from the
     * current status and data: loading while the status is Loading or no initial data exists yet.
     */
    val loadingState: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val updateValue: (Any?) -> Unit = {
            value = loadStatus.value is NetworkState.Loading || repository.initialData.value == null
        }
        addSource(loadStatus, updateValue)
        addSource(repository.initialData, updateValue)
    }

    val visibleState: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(loadStatus) {
            value = it is NetworkState.Empty
        }
    }

    /**
     * Any non-error status yields null, which clears an earlier error.
     */
    val errorState: MediatorLiveData<ChatStatusPayload?> = MediatorLiveData<ChatStatusPayload?>().apply {
        addSource(loadStatus) {
            value = (it as? NetworkState.Error)?.payload
        }
    }

    /**
     * Clearing to null first means the observer is delivered only null, which applyPendingTab
     * ignores, so it waits for the fresh data.
     */
    fun loadConversations(refresh: Boolean = false) {
        with(repository) {
            if (initialData.value == null || refresh) {
                initialData.value = null
                initialData.observeForever(conversationObserver)
            }
            updateInitialData()
            resetActiveCallback()
        }
    }

    /**
     * The pending-tab observer is re-attached only under the new look; otherwise only data and
     * list are refreshed.
     */
    fun refreshConversations() {
        if (newLookEnabled.get()) {
            repository.initialData.value = null
            repository.initialData.observeForever(conversationObserver)
        }
        repository.updateInitialData()
        repository.refreshInBackground()
    }

    fun loadIfEmpty() {
        with(repository) {
            if (initialData.value == null) {
                updateInitialData()
            }
        }
    }

    fun fetchData(onSuccess: (String) -> Unit, onFail: () -> Unit) = repository.getRandomAdId(onSuccess, onFail)

    fun archiveConversation(conversation: Conversation) = repository.updateSingleConversation(conversation)

    /**
     * The unread counts are recomputed only if the trashed conversation had unread messages.
     */
    fun moveToTrash(model: PagedConversationModel, onSuccess: () -> Unit, onError: (ChatStatusPayload) -> Unit) {
        repository.moveToTrash(model, {
            if (model.unreadCount > 0) repository.updateInitialData(broadCast = false)
            repository.refreshInBackground(refreshEntityFromDB = false)
            onSuccess()
        }, onError)
    }

    fun reportConversation(model: PagedConversationModel, onError: (ChatStatusPayload) -> Unit) {
        // Reporting first offers the SAVED tooltip if it has not been shown.
        showOnBoarding(checkSaved = true)
        repository.changeObservedStatus(model, onError)
    }

    /**
     * Only a Failure.Retry state carries an action; any other state does nothing.
     */
    fun runPendingAction() {
        (loadStatus.value as? NetworkState.Failure.Retry)?.retryAction?.invoke()
    }

    /**
     * After this, the next load of each tab passes true again.
     */
    fun resetTabFlags() {
        tabFlags.values.forEach { it.set(true) }
    }

    private fun sendOnBoardingEvent(value: OnBoardingTooltip) {
        // Cancelling the pending job means rapid calls deliver only the last tooltip, one second
        // after that call.
        onBoardingJob?.cancel()
        onBoardingJob = viewModelScope.launch(dispatchers.main()) {
            delay(1000)
            onBoardingChannel.send(value)
        }
    }

    /**
     * The observers were added with observeForever, so they stay attached until they are removed
     * here.
     */
    override fun onCleared() {
        tabChanges.removeObserver(tabObserver)
        repository.initialData.removeObserver(conversationObserver)
        repository.onCleared()
        onBoardingJob?.cancel()
        super.onCleared()
    }

    fun saveOnBoardingTooltip(tooltip: OnBoardingTooltip) {
        chatPreferences.saveTooltip(tooltip)
    }

    /**
     * getAndSet returns the old value and clears it, so this is true only on the first request
     * since the last reset.
     */
    private fun consumeTabFlag(tab: ChatConversationsTab) = requireNotNull(tabFlags[tab]).getAndSet(false)

    /**
     * The tooltip points at the other tab; SAVED takes priority when asked for, and UNREAD is
     * offered only once the other-tab tooltip was shown and the status is not Empty.
     */
    fun showOnBoarding(checkSaved: Boolean = false) {
        if (newChatLookExperiment.isOn() && !newLookEnabled.get()) {
            val tab = selectedTab.value ?: return
            val tooltip = when (tab) {
                ChatConversationsTab.SELLING -> OnBoardingTooltip.BUYING
                ChatConversationsTab.BUYING -> OnBoardingTooltip.SELLING
            }
            if (checkSaved && !chatPreferences.isTooltipShown(OnBoardingTooltip.SAVED)) {
                sendOnBoardingEvent(OnBoardingTooltip.SAVED)
            } else if (!chatPreferences.isTooltipShown(tooltip)) {
                sendOnBoardingEvent(tooltip)
            } else if (visibleState.value == false && chatPreferences.isTooltipShown(tooltip)) {
                if (!chatPreferences.isTooltipShown(OnBoardingTooltip.UNREAD)) sendOnBoardingEvent(OnBoardingTooltip.UNREAD)
            }
        }
    }

    /**
     * The tab is saved and onboarding shown only once initial data exists; a tab that was loaded
     * before is refreshed in the background with the loading flag raised.
     */
    private fun onTabSelected(it: ChatConversationsTab) {
        if (repository.initialData.value != null) {
            showOnBoarding()
            chatPreferences.saveSelectedTab(it)
        }
        if (selectedTab.value?.let { tab -> tabFlags[tab] }?.get() == false) {
            loadingFlag.set(true)
            repository.refreshInBackground()
        }
    }

    /**
     * The pending-tab flag is cleared as it is read: when set, the saved tab is used as is;
     * otherwise resolveTab picks one from the data, and null means no switch.
     */
    private fun applyPendingTab() {
        val data = repository.initialData.value ?: return
        chatPreferences.pendingTabFlag().getAndSet(false).let {
            when (it) {
                true -> chatPreferences.getPendingTab()
                false -> data.resolveTab(chatPreferences.getPendingTab())
            }
        }?.let { tab ->
            if (selectedTab.value != tab) selectedTab.postValue(tab)
        }
        // Any read or unread conversation in either tab turns off the unread hint and the new
        // look.
        if (data.buyingRead || data.buyingUnread || data.sellingRead || data.sellingUnread) {
            chatPreferences.setHasUnread(false)
            newLookEnabled.set(false)
        }
        showOnBoarding()
        // The observer detaches itself, so this runs once per load that attached it.
        repository.initialData.removeObserver(conversationObserver)
    }

    enum class OnBoardingTooltip(val trackingName: String) {
        BUYING("new_chat_buying_onboarding_display"), SELLING("new_chat_selling_onboarding_display"),
        UNREAD("new_chat_unread_onboarding_display"), SAVED("new_chat_saved_onboarding_display");
    }

    companion object
}
