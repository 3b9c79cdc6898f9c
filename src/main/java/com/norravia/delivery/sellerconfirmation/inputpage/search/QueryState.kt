/*
 * Immutable search text plus a loading flag; Initial is the idle, empty-query starting value.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.search

data class QueryState(
    val isLoading: Boolean,
    val query: String,
) {

    companion object {
        val Initial = QueryState(
            isLoading = false,
            query = ""
        )
    }

}
