/*
 * Pairs query state with results state; Initial builds the starting value for both, before any
 * query has been searched.
 */
package com.norravia.delivery.checkout.inputpage.search

data class SearchState<T>(
    val queryState: QueryState,
    val resultsState: SearchResultsState<T>,
) {
    companion object {
        fun <T> Initial() : SearchState<T> {
            return SearchState(
                queryState = QueryState.Initial,
                resultsState = SearchResultsState.Initial,
            )
        }
    }
}
