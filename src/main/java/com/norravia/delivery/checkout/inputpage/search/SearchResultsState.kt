/*
 * Models a search outcome: nothing yet, a list of results, or a failure without error details.
 */
package com.norravia.delivery.checkout.inputpage.search

sealed interface SearchResultsState<out T> {

    object Initial : SearchResultsState<Nothing>

    data class Success<T>(val results: List<T>) : SearchResultsState<T>

    object Failure : SearchResultsState<Nothing>
}
