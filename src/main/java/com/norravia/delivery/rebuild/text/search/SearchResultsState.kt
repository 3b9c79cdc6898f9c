/*
 * Models the stages of a search: not started, loading, results with an optional selected item, or
 * failure.
 */
package com.norravia.delivery.rebuild.text.search

/**
 * With out T, the Nothing-typed objects fit any SearchResultsState<T>.
 */
sealed interface SearchResultsState<out T> {
    data object Initial : SearchResultsState<Nothing>
    data object Loading : SearchResultsState<Nothing>
    data class Success<T>(
        val results: List<T>,
        val selected: T? = null,
    ) : SearchResultsState<T>
    data object Failure : SearchResultsState<Nothing>
}
