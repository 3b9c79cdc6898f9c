/*
 * Turns a stream of query text into one search state that a caller observes. Each query is
 * debounced, marks loading, runs the search when it has at least two characters, and then clears
 * loading. The result is combined with the raw query and the chosen item into a shared StateFlow.
 */
package com.norravia.delivery.rebuild.text.search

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
import kotlinx.coroutines.flow.update

class SearchController<T>(
    coroutineScope: CoroutineScope,
    query: Flow<String>,
    private val search: suspend (String) -> Result<List<T>>,
) {
    /**
     * While true, state reports Loading and hides the last results.
     */
    private val isLoading = MutableStateFlow(false)
    private val selected = MutableStateFlow<T?>(null)

    /**
     * Only the last query in any 500 ms burst is searched; typing "ab" then "abc" quickly searches
     * just "abc".
     */
    private val searchResultsState: Flow<SearchResultsState<T>> = query
        .debounce(timeoutMillis = 500L)
        .onEach { isLoading.value = true }
        .map {
            // Queries shorter than two characters reset the results without searching
            if (it.length >= 2) {
                runSearch(it)
            } else {
                SearchResultsState.Initial
            }
        }
        .onEach { isLoading.value = false }
        .onStart { emit(SearchResultsState.Initial) }

    /**
     * The raw query is combined here, so the shown text updates at once while results wait for the
     * debounce; the selection is attached only to Success.
     */
    val state: StateFlow<SearchState<T>> = combine(isLoading, query, searchResultsState, selected) { loading, searchQuery, results, selected ->
        val finalResults = if (loading) SearchResultsState.Loading else results
        SearchState(
            query = searchQuery,
            resultsState = if (finalResults is SearchResultsState.Success) {
                finalResults.copy(selected = selected)
            } else {
                finalResults
            }
        )
    }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = SearchState.Initial()
    )

    /**
     * A failed Result becomes Failure, and its exception is dropped.
     */
    private suspend fun runSearch(query: String): SearchResultsState<T> =
        search(query)
            .fold(
                onSuccess = { SearchResultsState.Success(it) },
                onFailure = { SearchResultsState.Failure }
            )

    /**
     * The selection is kept across later searches.
     */
    fun select(item: T) {
        selected.update { item }
    }
}
