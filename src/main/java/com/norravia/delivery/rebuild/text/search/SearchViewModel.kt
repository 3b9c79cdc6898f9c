/*
 * Keeps the search query in a SavedStateHandle and drives a SearchController from it. search and
 * clearSearch only write the query key. The controller reads the resulting flow and runs the
 * tracking and search callbacks, and its state is exposed to the UI. The coroutine scope is passed
 * to ViewModel as an AutoCloseable, so it is closed when the ViewModel is cleared.
 */
package com.norravia.delivery.rebuild.text.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norravia.common.core.android.CloseableCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

abstract class SearchViewModel<T>(
    coroutineScope: CloseableCoroutineScope,
    private val savedStateHandle: SavedStateHandle,
    private val runSearch: SearchAction<T>,
    private val trackSearch: TrackSearch
) : ViewModel(coroutineScope as AutoCloseable) {
    companion object {
        private const val QUERY = "query"
    }

    /**
     * Starts as null, so nothing is emitted until the key is written; clearSearch writes an empty
     * string, which does pass this filter.
     */
    private val query: Flow<String> = savedStateHandle.getStateFlow<String?>(QUERY, null).filterNotNull()
    private val searchController = SearchController(
        coroutineScope,
        query,
    ) {
        // Tracking runs before every search action, with the query passed on to runSearch.
        trackSearch()
        runSearch(it)
    }

    val state = searchController.state

    fun clearSearch() = savedStateHandle.set(QUERY, "")
    fun search(query: String) = savedStateHandle.set(QUERY, query)

    fun select(item: T) = searchController.select(item)
}
