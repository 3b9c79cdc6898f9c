/*
 * Shows a paged list of observed searches and lays local edits over the loaded pages. The cached
 * Pager flow is combined with two id sets: removed ids are filtered out and reset ids are shown
 * with newCount 0. When the manager's totalCount emits, the paging source is invalidated and both
 * sets are cleared, so the reloaded data replaces these edits.
 */
package com.norravia.listing.observed.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.listing.api.ListingApiService
import com.norravia.listing.observed.ObservedSearchLogic
import com.norravia.listing.observed.ObservedSearchesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ObservedSearchViewModel @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val listingApiService: ListingApiService,
    private val observedSearchesManager: ObservedSearchesManager,
    private val pagingSourceProvider: Provider<ObservedSearchPagingSource>,
    private val observedSearchLogic: ObservedSearchLogic
) : ViewModel() {


  /**
   * Ids hidden from the list until the next refresh. Duplicates are harmless because the filter
   * only tests membership.
   */
  private val itemIdsToRemove = MutableStateFlow<List<String>>(emptyList())
  private val itemIdsToReset = MutableStateFlow(emptySet<String>())

  /**
   * Each invalidate() makes the Pager ask this factory for a new source, which it gets from the
   * provider.
   */
  internal val invalidatingPagingSource = InvalidatingPagingSourceFactory {
    pagingSourceProvider.get()
  }

  /**
   * Lazy because pagingConfig is declared further down and is not yet set while earlier property
   * initializers run. Reading it on first access, after construction, avoids that.
   */
  val searchesData: Flow<PagingData<ObservedSearch>> by lazy {
    combine(
      Pager(
        config = pagingConfig,
        pagingSourceFactory = invalidatingPagingSource
      ).flow.cachedIn(viewModelScope),
      itemIdsToRemove,
      itemIdsToReset
    ) { pagingData, removedIds, resetIds ->
      pagingData.filter { it.id !in removedIds }.map { item ->
        item.takeIf { it.id in resetIds }?.copy(newCount = 0) ?: item
      }
    }
  }

  // total count of observed searches exposed to the UI
  val totalCount: StateFlow<Int> = observedSearchesManager.totalCount.stateIn(
    viewModelScope, SharingStarted.Eagerly, 0
  )

  private val pagingConfig = PagingConfig(
    pageSize = PAGE_SIZE,
    prefetchDistance = PREFETCH_DISTANCE,
    enablePlaceholders = false,
    initialLoadSize = INITIAL_LOAD_SIZE
  )

  init {
    viewModelScope.launch {
      // React whenever totalCount changes
      observedSearchesManager.totalCount
        .collectLatest {
          // Runs for each totalCount emission, including the first one collected. It reloads the
          // pages and then drops the local edits.
          invalidatingPagingSource.invalidate()
          onRefresh()
        }
    }
  }

  fun onRefresh() {
    itemIdsToRemove.value = emptyList()
    itemIdsToReset.value = emptySet()
  }

  fun onShowSearch(observedSearch: ObservedSearch) {
    //Automatically add data to form also if the user was not logged
    if (observedSearch.getUserId() == null) {
      // Only searches without a user id fill the search form here.
      observedSearchLogic.restoreSearchFieldsFromObservedSearch(observedSearch)
    }
    val searchId = observedSearch.id

    // reset the search's new items counter in the list right away
    itemIdsToReset.update { currentSet ->
      currentSet + searchId
    }

    // reset server side in background
    viewModelScope.launch(dispatchers.io) {
      // Failures are swallowed, so the counter still shows 0 locally until the next refresh.
      runCatching {
        listingApiService.resetObservedSearchCounter(searchId)
      }
    }
  }

  // remove search from row immediately and trigger the delete
  fun removeObservedSearch(searchId: String) {
    // The row disappears at once, before the manager finishes the removal.
    itemIdsToRemove.update { currentList ->
      currentList + searchId
    }
    viewModelScope.launch {
      observedSearchesManager.remove(searchId)
    }
  }

  companion object {
    /**
     * The first load and each page hold 40 items. The next page is fetched when the list is 3
     * items from its end.
     */
    private const val INITIAL_LOAD_SIZE = 40
    private const val PAGE_SIZE = 40
    private const val PREFETCH_DISTANCE = 3
  }
}
