/*
 * Derives UI state for a paged Compose list from its refresh and append load states. Refresh
 * drives the loading, error and loaded flags, and append drives footer loading and errors. The
 * item count separates a first load from a refresh with items on screen, and success from empty.
 */
package com.norravia.common.paging.compose

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

val <T : Any> LazyPagingItems<T>.appendError: Throwable?
    get() = (loadState.append as? LoadState.Error)?.error

val <T : Any> LazyPagingItems<T>.refreshError: Throwable?
    get() = (loadState.refresh as? LoadState.Error)?.error

/**
 * False while the list has no items, so no footer loader shows before the first page arrives.
 */
val <T : Any> LazyPagingItems<T>.isAppending: Boolean
    get() = loadState.append is LoadState.Loading && itemCount > 0

val <T : Any> LazyPagingItems<T>.isAppendingError: Boolean
    get() = loadState.append is LoadState.Error

val <T : Any> LazyPagingItems<T>.isEmpty: Boolean
    get() = isLoaded && itemCount == 0

val <T : Any> LazyPagingItems<T>.isError: Boolean
    get() = loadState.refresh is LoadState.Error

val <T : Any> LazyPagingItems<T>.isLoaded: Boolean
    get() = loadState.refresh is LoadState.NotLoading

val <T : Any> LazyPagingItems<T>.isLoading: Boolean
    get() = loadState.refresh is LoadState.Loading

val <T : Any> LazyPagingItems<T>.isRefreshing: Boolean
    get() = loadState.refresh is LoadState.Loading && itemCount > 0

val <T : Any> LazyPagingItems<T>.isSuccess: Boolean
    get() = isLoaded && itemCount > 0
