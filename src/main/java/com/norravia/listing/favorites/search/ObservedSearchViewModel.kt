/*
 * Pages observed searches and applies local overrides until the next reload: removed items are
 * hidden, and clicked items show zero new results. The pager flow is cached in viewModelScope and
 * combined with two id sets. Each change of the manager's total count reloads the pager and clears
 * both sets. A click marks the item as reset and starts a server counter reset. It then either
 * restores search fields and navigates, or loads a user profile and emits ShowSearch or Error
 * through a single-consumer channel.
 */
package com.norravia.listing.favorites.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.norravia.common.util.Tracker
import com.norravia.listing.favorites.FavoritesService
import com.norravia.listing.observed.ObservedSearchesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ObservedSearchViewModel @Inject constructor(
    private val favoritesService: FavoritesService,
    private val observedSearchesManager: ObservedSearchesManager,
    private val pagingSourceProvider: Provider<ObservedSearchPagingSource>,
    private val observedSearchLogic: ObservedSearchLogic,
    val tracker: Tracker
) : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * A Channel hands each event to one collector, so an event is delivered once rather than
     * replayed like a StateFlow value.
     */
    private val _event = Channel<Event>()
    val event: Flow<Event> = _event.receiveAsFlow()

    private val itemIdsToRemove: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    private val itemIdsToReset: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())

    /**
     * Builds a fresh paging source on each reload; invalidate() on this factory invalidates the
     * sources it created, so the Pager requests a new one.
     */
    private val invalidatingPagingSource = InvalidatingPagingSourceFactory {
        pagingSourceProvider.get()
    }

    /**
     * Lazy so that pagingConfig, declared further down, is already initialized when the Pager is
     * built. cachedIn is applied before combine, so changes to the id sets re-filter cached pages
     * without reloading them.
     */
    val searchesData: Flow<PagingData<ObservedSearch>> by lazy {
        combine(
            Pager(pagingConfig, null, invalidatingPagingSource).flow.cachedIn(viewModelScope),
            itemIdsToRemove,
            itemIdsToReset
        ) { pagingData, itemsToRemove, itemsToNotNotify ->
            pagingData.filter {
                !itemsToRemove.contains(it.id)
            }.map {
                // A clicked item shows foundNew 0 at once, without waiting for the server reset
                // and a reload.
                if (itemsToNotNotify.contains(it.id)) {
                    it.copy(foundNew = 0)
                } else {
                    it
                }
            }
        }
    }

    /**
     * Starts eagerly with 0, so the value is readable before any UI collects it.
     */
    val totalCount: StateFlow<Int> = observedSearchesManager.totalCount.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    init {
        viewModelScope.launch {
            // Runs on every count emission, including the first. It reloads the list and drops the
            // local overrides, which the reloaded data now replaces.
            observedSearchesManager.totalCount.collectLatest {
                invalidatingPagingSource.invalidate()
                onRefresh()
            }
        }
    }

    fun onRefresh() {
        itemIdsToRemove.value = emptyList()
        itemIdsToReset.value = emptySet()
    }

    fun onSearchClick(observedSearch: ObservedSearch) {
        viewModelScope.launch {
            _isLoading.emit(true)
            val id = observedSearch.id
            itemIdsToReset.update { it + id }
            val userId = observedSearch.userId
            // Child coroutine: the counter reset runs alongside navigation and is not awaited, and
            // runCatching discards its failure.
            launch { runCatching { favoritesService.resetObservedSearchCounter(id) } }
            if (userId == null) {
                observedSearchLogic.restoreSearchFieldsFromObservedSearch(observedSearch)
                val lastSeenId = observedSearch.lastSeenId
                _event.send(
                    Event.NavigateToSearch(
                        id,
                        lastSeenId.takeIf { observedSearch.foundNew > 0 }
                    )
                )
                _isLoading.emit(false)
                return@launch
            }
            val result = runCatching { favoritesService.getUserProfile(userId) }

            // onFailure is inline, so return@launch ends the whole coroutine and the success path
            // below runs only when the profile loaded.
            result.onFailure {
                _event.send(Event.Error(it))
                _isLoading.emit(false)
                return@launch
            }

            _event.send(
                Event.ShowSearch(
                    userId = userId,
                    userUUID = result.getOrThrow().data.uuid,
                    isBusiness = !observedSearch.searchLabels?.subdomain.isNullOrEmpty()
                )
            )
            // Keeps the loading flag up briefly after ShowSearch is sent, before clearing it.
            delay(DELAY_TO_PREVENT_BLINKING)
            _isLoading.emit(false)
        }
    }

    fun removeObservedSearch(searchId: String) {
        // The item is hidden before the manager call completes; a later count change clears this
        // set through the init collector.
        itemIdsToRemove.update { it + searchId }
        viewModelScope.launch {
            observedSearchesManager.remove(searchId)
        }
    }

    private val pagingConfig = PagingConfig(
        pageSize = PAGE_SIZE,
        enablePlaceholders = false,
        prefetchDistance = PREFETCH_DISTANCE,
        initialLoadSize = INITIAL_LOAD_SIZE
    )

    companion object {
        private const val PAGE_SIZE = 40
        private const val PREFETCH_DISTANCE = 3
        private const val INITIAL_LOAD_SIZE = 40

        private const val DELAY_TO_PREVENT_BLINKING = 500L
    }

    sealed interface State : Serializable {
        data object Loading : State
    }

    sealed interface Event {
        data class NavigateToSearch(val searchId: String, val lastSeenId: Int?) : Event
        data class ShowSearch(val userId: String, val userUUID: String?, val isBusiness: Boolean) : Event
        data class Error(val throwable: Throwable) : Event
    }
}
