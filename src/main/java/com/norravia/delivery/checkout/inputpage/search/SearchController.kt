/*
 * Turns query text into one StateFlow of search state: the raw query plus a loading flag form
 * QueryState, a debounced copy drives the search, and both are combined and shared while
 * collected.
 */
package com.norravia.delivery.checkout.inputpage.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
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

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class SearchController<T>(
    coroutineScope: CoroutineScope,
    query: Flow<String>,
    private val search: suspend (query: String) -> Result<List<T>>,
) {

    /**
     * Set true when a debounced query arrives and false once it is mapped, so QueryState shows a
     * search in progress.
     */
    private val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(value = false)

    private val queryState: Flow<QueryState> = combine(
        flow = isLoading,
        flow2 = query,
        transform = ::QueryState
    )

    /**
     * Only a query left unchanged for 500 ms reaches the search, so typing "a" then "ab" quickly
     * runs one search for "ab".
     */
    private val searchResultsState: Flow<SearchResultsState<T>> = query
        .debounce(timeoutMillis = 500)
        .onEach { isLoading.value = true }
        .map { queryString ->
            // Queries shorter than two characters fall back to the initial state
            when {
                queryString.length >= 2 -> {
                    runSearch(query = queryString)
                }

                else -> SearchResultsState.Initial
            }
        }
        .onEach { isLoading.value = false }
        .onStart { emit(value = SearchResultsState.Initial) }

    /**
     * Combine waits for both inputs, so onStart's Initial results let state follow the query
     * before any search; upstream stays active 5 s after the last collector leaves.
     */
    val state: StateFlow<SearchState<T>> = combine(
        flow = queryState,
        flow2 = searchResultsState,
        transform = ::SearchState
    )
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(5000), SearchState.Initial())

    private suspend fun runSearch(query: String): SearchResultsState<T> {
        val result = search(query)
        return if (result.isSuccess) {
            SearchResultsState.Success(result.getOrThrow())
        } else {
            SearchResultsState.Failure
        }
    }
}
