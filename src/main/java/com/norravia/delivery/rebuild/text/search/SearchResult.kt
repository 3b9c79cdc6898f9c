/*
 * Pairs a title string with a subtitle string as one value.
 */
package com.norravia.delivery.rebuild.text.search

data class SearchResult(
    val title: String,
    val subtitle: String,
)
