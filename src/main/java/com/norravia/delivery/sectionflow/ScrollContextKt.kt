/*
 * Reads a LazyListState to tell whether its first and last items are visible and wraps both
 * answers in a ScrollContext from a composable.
 */
@file:JvmName("ScrollContextKt")

package com.norravia.delivery.sectionflow

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

fun LazyListState.isFirstItemVisible(): Boolean {
    // Stays true while item 0 is partly visible, even after scrolling part of it away.
    return firstVisibleItemIndex == 0
}

fun LazyListState.isLastItemVisible(): Boolean {
    // An empty list compares null with -1, so it yields false.
    return layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
}

@Composable
fun rememberScrollContext(listState: LazyListState): ScrollContext {
    return remember {
        derivedStateOf {
            ScrollContext(
                isTop = listState.isFirstItemVisible(),
                isBottom = listState.isLastItemVisible()
            )
        }
    }.value
}
