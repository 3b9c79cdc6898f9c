/*
 * Holds a search's query and results state together; Initial() pairs each part's initial value for
 * a fresh screen.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.search

data class SearchState<T>(
    val queryState: QueryState,
    val resultsState: SearchResultsState<T>
) {
    companion object {
        fun <T> Initial() = SearchState<T>(
            queryState = QueryState.initial,
            resultsState = SearchResultsState.Initial
        )
    }
}
