/*
 * Turns a stream of typed queries into one shared search state. Each query is debounced, searched
 * through the supplied function when it has at least two characters, and combined with the raw
 * query and a loading flag raised around each search.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class SearchController<T>(
    coroutineScope: CoroutineScope,
    query: Flow<String>,
    private val search: suspend (query: String) -> Result<List<T>>,
) {

    /**
     * Raised before and lowered after each debounced query is handled, so queryState reports
     * loading while a search runs.
     */
    private val isLoading = MutableStateFlow(false)
    private val queryState = combine(
        isLoading,
        query,
        ::QueryState
    )

    /**
     * Only a query left unchanged for 500 ms is searched, so typing "ab" then "abc" within that
     * time runs one search; onStart gives Initial so the combine below can emit before the first
     * debounce ends.
     */
    private val searchResultsState = query
        .debounce(QUERY_TIMEOUT_MS)
        .onEach { isLoading.value = true }
        .map { searchQuery ->
            // Queries shorter than two characters don't trigger a search
            when {
                searchQuery.length >= 2 -> runSearch(searchQuery)
                else -> SearchResultsState.Initial
            }
        }
        .onEach { isLoading.value = false }
        .onStart { emit(SearchResultsState.Initial) }

    /**
     * Subscribers see SearchState.Initial() until both sources have emitted; the upstream stays
     * active for 5 s after the last subscriber leaves.
     */
    val state: StateFlow<SearchState<T>> = combine(
        queryState,
        searchResultsState,
        ::SearchState
    ).stateIn(
        scope = coroutineScope,
        started = SharingStarted.WhileSubscribed(stopTimeoutMillis = SHARING_STOP_TIMEOUT_MS),
        initialValue = SearchState.Initial()
    )

    /**
     * The failure's exception is dropped, so every failed search yields the same Failure object.
     */
    private suspend fun runSearch(query: String): SearchResultsState<T> = search(query).fold(
        onSuccess = { SearchResultsState.Success(it) },
        onFailure = { SearchResultsState.Failure }
    )

    private companion object {
        private const val SHARING_STOP_TIMEOUT_MS = 5000L
        private const val QUERY_TIMEOUT_MS = 500L
    }
}
