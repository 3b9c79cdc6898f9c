/*
 * Results side of a search: not yet searched, a result list, or a detail-free failure; covariant T
 * lets the Nothing-typed objects fit any T.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.search

sealed interface SearchResultsState<out T> {
    data object Initial : SearchResultsState<Nothing>
    data class Success<out T>(val results: List<T>) : SearchResultsState<T>
    data object Failure : SearchResultsState<Nothing>
}
