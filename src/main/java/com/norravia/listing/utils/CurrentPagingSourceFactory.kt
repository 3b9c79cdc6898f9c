/*
 * Wraps a paging source factory so the latest source it created can be observed and invalidated on
 * demand. Each invoke builds a new source and publishes it in the state flow, and invalidate works
 * on whatever source was published last.
 */
package com.norravia.listing.utils

import androidx.paging.PagingSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CurrentPagingSourceFactory<Key : Any, Value : Any, Source : PagingSource<Key, Value>>(
    private val pagingSourceFactory: () -> Source
) : () -> PagingSource<Key, Value> {

    private val _pagingSource: MutableStateFlow<Source?> = MutableStateFlow(null)
    val pagingSource: StateFlow<Source?> = _pagingSource.asStateFlow()

    /**
     * Clears and invalidates the latest [PagingSource] if it is still valid.
     */
    fun invalidate() {
        _pagingSource.value?.run {
            if (!invalid) {
                // Clearing the slot first means that later calls do nothing until invoke publishes
                // a new source.
                _pagingSource.value = null
                invalidate()
            }
        }
    }

    override fun invoke(): PagingSource<Key, Value> {
        val pagingSource = pagingSourceFactory()
        _pagingSource.value = pagingSource
        return pagingSource
    }
}
