/*
 * Pairs the current query text with the state of its results.
 */
package com.norravia.delivery.rebuild.text.search

data class SearchState<T>(
    val query: String,
    val resultsState: SearchResultsState<T>
) {
    companion object {
        /**
         * A generic factory, so each caller gets an empty query and Initial results typed to its
         * own T.
         */
        fun <T> Initial(): SearchState<T> =
            SearchState("", SearchResultsState.Initial)
    }
}
