/*
 * Turns scrolling of a lazy list or staggered grid into callbacks carrying an item index, using a
 * coroutine tied to the scroll state that re-reads its layout whenever a snapshot changes.
 */
package com.norravia.listing

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * With this default, visible indices 7 to 15 report 10.
 */
private const val DEFAULT_IMPRESSION_INTERVAL = 10

// Reports the index of the first visible item that lies on a multiple of interval, once per distinct index.
@Composable
fun ScrollImpression(
    state: LazyListState,
    interval: Int = DEFAULT_IMPRESSION_INTERVAL,
    onScrollImpression: (Int) -> Unit
) {
    // Keyed only on state, so a new state object cancels and restarts the collection, which then
    // suspends in collect while composed.
    LaunchedEffect(state) {
        // Visible 11 to 19 yields null, which is dropped before deduplication, so scrolling back
        // to 10 reports nothing new.
        snapshotFlow { state.layoutInfo.visibleItemsInfo.firstOrNull { it.index % interval == 0 }?.index }.apply {
            filterNotNull()
                .distinctUntilChanged()
                .collect {
                    onScrollImpression(it)
                }
        }
    }
}

/**
 * An interval of zero makes the modulo throw ArithmeticException here and in the list overload.
 */
@Composable
fun ScrollImpression(
    state: LazyStaggeredGridState,
    interval: Int = DEFAULT_IMPRESSION_INTERVAL,
    onScrollImpression: (Int) -> Unit
) {
    LaunchedEffect(state) {
        snapshotFlow { state.layoutInfo.visibleItemsInfo.firstOrNull { it.index % interval == 0}?.index }.apply {
            filterNotNull()
                .distinctUntilChanged()
                .collect {
                    onScrollImpression(it)
                }
        }
    }
}
