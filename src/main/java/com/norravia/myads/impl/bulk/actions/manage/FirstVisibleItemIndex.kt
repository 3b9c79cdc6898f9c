/*
 * Wraps a list state as a function that returns the live first visible row index on each call.
 */
package com.norravia.myads.impl.bulk.actions.manage

import androidx.compose.foundation.lazy.LazyListState

class FirstVisibleItemIndex(
    private val lazyListState: LazyListState
) : () -> Int {
    override fun invoke(): Int {
        return lazyListState.firstVisibleItemIndex
    }
}
