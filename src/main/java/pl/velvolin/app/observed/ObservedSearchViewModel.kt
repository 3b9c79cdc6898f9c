/*
 * Exposes a paged list of observed searches to the UI, and lets the user delete searches or reset
 * their counters. Pages come from a Pager built on the data factory. Removed IDs are kept in a
 * state flow and combined with the cached pages, so a deleted search disappears at once, before
 * the backend delete finishes. onRefresh clears those IDs.
 */
package pl.velvolin.app.observed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import pl.norravia.data.search.observedsearches.DeleteObservedSearchUseCase
import pl.velvolin.app.observed.data.ObservedSearchDataFactory
import pl.velvolin.data.openapi.ObservedSearch
import pl.velvolin.logic.connection.services.restapi.RestApiService

@HiltViewModel
class ObservedSearchViewModel @Inject constructor(
    private val dataFactory: ObservedSearchDataFactory,
    private val dispatchers: AppCoroutineDispatchers,
    private val deleteObservedSearchUseCase: DeleteObservedSearchUseCase,
    private val restApiService: RestApiService
) : ViewModel() {

    private val pagingConfig = PagingConfig(
        pageSize = PAGE_SIZE,
        prefetchDistance = PREFETCH_DISTANCE,
        enablePlaceholders = false,
        initialLoadSize = INITIAL_LOAD_SIZE
    )

    /**
     * Each new list re-emits the combined flow, which filters the already cached PagingData again.
     */
    private val itemIdsToRemove = MutableStateFlow<List<String>>(emptyList())

    // Paged searches with the ones pending removal filtered out
    val searchesData: Flow<PagingData<ObservedSearch>> by lazy {
        combine(
            Pager(
                config = pagingConfig,
                initialKey = null
            ) {
                dataFactory.create()
            }
                .flow
                .cachedIn(viewModelScope),
            itemIdsToRemove
        ) { pagingData, idsToRemove ->
            pagingData.filter { idsToRemove.contains(it.id).not() }
        }
    }

    fun removeObservedSearch(searchId: String) {
        // Assigning a new list is what triggers an emission, and an ID can be added more than
        // once.
        itemIdsToRemove.value += searchId
        viewModelScope.launch(dispatchers.io) {
            deleteObservedSearchUseCase.execute(searchId)
        }
    }

    fun onRefresh() {
        itemIdsToRemove.value = listOf()
    }

    fun resetCounter(searchId: String) {
        viewModelScope.launch(dispatchers.io) {
            // Any failure is swallowed here, so the caller never learns whether the reset
            // succeeded.
            runCatching {
                restApiService.resetObservedSearchCounter(searchId)
            }
        }
    }

    companion object {
        private const val INITIAL_LOAD_SIZE = 40
        private const val PAGE_SIZE = 40
        /**
         * Paging fetches the next page when the UI comes within 3 items of the end of loaded data.
         */
        private const val PREFETCH_DISTANCE = 3
    }
}
