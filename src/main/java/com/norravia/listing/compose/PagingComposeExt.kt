/*
 * Feeds paging items into a lazy staggered grid and derives empty, refreshing, loading, error and
 * success states from the refresh load state and the item count.
 */
package com.norravia.listing.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

@ExperimentalFoundationApi // staggered grid APIs experimental
fun <T : Any> LazyStaggeredGridScope.items(
    items: LazyPagingItems<T>,
    key: ((item: T) -> Any)? = null,
    itemContent: @Composable LazyStaggeredGridScope.(value: T?) -> Unit
): Unit {
    // Content reads items[index], which may trigger loading further pages and yields null for
    // slots not yet loaded.
    items(
        count = items.itemCount,
        key = if (key == null) null else { index: Int ->
            val item = items.peek(index)
            if (item == null) {
                // A slot not yet loaded is keyed by its index.
                PagingPlaceholderKey(index)
            } else {
                key(item)
            }
        }
    ) { index ->
        itemContent(items[index])
    }
}

/** not loading and first item not present **/
val <T : Any> LazyPagingItems<T>.isEmpty: Boolean
    get() = loadState.refresh is LoadState.NotLoading && itemCount == 0

/** loading and first item present **/
val <T : Any> LazyPagingItems<T>.isRefreshing: Boolean
    get() = loadState.refresh is LoadState.Loading && itemCount > 0

/** loading **/
val <T : Any> LazyPagingItems<T>.isLoading: Boolean
    get() = loadState.refresh is LoadState.Loading

/** refresh failed **/
val <T : Any> LazyPagingItems<T>.isError: Boolean
    get() = loadState.refresh is LoadState.Error

/** not loading and first item present **/
val <T : Any> LazyPagingItems<T>.isSuccess: Boolean
    get() = loadState.refresh is LoadState.NotLoading && itemCount > 0
