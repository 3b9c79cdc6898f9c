package com.norravia.common.paging.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

/**
 * Paged Items DSL
 *
 * @param items - [LazyPagingItems].
 * @param key - is a facility of stable identity of items between states and configuration changes.
 * Items that are not loaded yet are keyed by a placeholder built from their index.
 * @param itemContent - the composable content of a particular item, called with the outer [LazyStaggeredGridScope].
 *
 */
@ExperimentalFoundationApi
fun <T : Any> LazyStaggeredGridScope.items(
    items: LazyPagingItems<T>,
    key: ((item: T) -> Any)? = null,
    itemContent: @Composable LazyStaggeredGridScope.(item: T?) -> Unit
) = let { gridScope ->
    items(
        count = items.itemCount,
        key = key?.let { itemKey ->
            { index: Int ->
                items.peek(index)?.let { itemKey(it) } ?: PagingPlaceholderKey(index)
            }
        },
        itemContent = { index -> gridScope.itemContent(items[index]) }
    )
}
