/*
 * Holds a list's first visible item index and scroll offset across compositions.
 */
package com.norravia.design.utils

data class LazyListStateContainer(
    var initialFirstVisibleItemIndex: Int = 0,
    var initialFirstVisibleItemScrollOffset: Int = 0,
)
