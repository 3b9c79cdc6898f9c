/*
 * Holds a title and subtitle pair for one search result entry.
 */
package com.norravia.delivery.checkout.inputpage.search

data class SearchResult(
    val title: String,
    val subtitle: String,
)
