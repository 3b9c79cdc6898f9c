/*
 * Turns an optional per-item key into a position-based key; null stays null.
 */
package com.norravia.delivery.rebuild.text.search

private fun <T> SearchResultsListKey(
    key: ((T.() -> Any)?),
    items: List<T>
): ((Int.() -> Any)?) = key?.let { { key(items[this]) } }
