/*
 * Derives Compose list states from paging load states. Refresh state gives loading, error, empty
 * and success, and item count tells an empty result from a filled one. Append state reports the
 * loading or failure of further pages.
 */
package com.norravia.myads.impl.utils.paging

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

val <T : Any> LazyPagingItems<T>.isLoading: Boolean
    get() = loadState.refresh is LoadState.Loading

/**
 * True only while a list that already shows items is reloading, whereas isLoading also covers the
 * first load.
 */
val <T : Any> LazyPagingItems<T>.isRefreshing: Boolean
    get() = loadState.refresh is LoadState.Loading && itemCount > 0

val <T : Any> LazyPagingItems<T>.isError: Boolean
    get() = loadState.refresh is LoadState.Error

val <T : Any> LazyPagingItems<T>.isEmpty: Boolean
    get() = loadState.refresh is LoadState.NotLoading && itemCount == 0

val <T : Any> LazyPagingItems<T>.isSuccess: Boolean
    get() = loadState.refresh is LoadState.NotLoading && itemCount > 0

val <T : Any> LazyPagingItems<T>.isAppending: Boolean
    get() = loadState.append is LoadState.Loading && itemCount > 0

val <T : Any> LazyPagingItems<T>.isAppendingError: Boolean
    get() = loadState.append is LoadState.Error
