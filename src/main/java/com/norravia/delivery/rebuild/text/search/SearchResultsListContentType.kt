/*
 * Turns a per-item content-type function into one indexed by list position.
 */
package com.norravia.delivery.rebuild.text.search

private fun <T> SearchResultsListContentType(
    contentType: (T.() -> Any?),
    items: List<T>
): Int.() -> Any? = { contentType(items[this]) }
