/*
 * Builds the lazy-list item composable for one index, mapping that item to a SearchResult and
 * passing the same item to the click callback.
 */
package com.norravia.delivery.rebuild.text.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private fun <T> SearchResultsListItemContent(
    items: List<T>,
    toSearchResult: T.() -> SearchResult,
    onResultClick: T.() -> Unit
): @Composable (LazyItemScope.(Int) -> Unit) = {
    items[it].let { item ->
        SearchResultItem(
            result = toSearchResult(item),
            onClick = { onResultClick(item) }
        )
    }
}
