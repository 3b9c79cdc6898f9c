/*
 * Pairs a title with a subtitle as one search result value.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.search

data class SearchResult(
    val title: String,
    val subtitle: String
)
