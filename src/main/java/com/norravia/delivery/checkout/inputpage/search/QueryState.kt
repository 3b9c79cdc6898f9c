/*
 * Holds the search query text and whether results are loading.
 */
package com.norravia.delivery.checkout.inputpage.search

data class QueryState(
    val isLoading: Boolean,
    val query: String
) {
    companion object {
        val Initial = QueryState(isLoading = false, query = "")
    }
}
