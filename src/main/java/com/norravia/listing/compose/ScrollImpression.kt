package com.norravia.listing.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

private const val DEFAULT_IMPRESSION_INTERVAL = 10

@Composable
fun ScrollImpression(
    state: LazyListState,
    interval: Int = DEFAULT_IMPRESSION_INTERVAL,
    onScrollImpression: (Int) -> Unit,
) {
    // Keyed only on state, so the running effect keeps the interval and callback captured at first
    // launch; a later change to either is not picked up until state changes.
    LaunchedEffect(state) {
        // Reports the first visible index that is a multiple of the interval, once per change
        snapshotFlow {
            // With interval 10, visible indices 7..15 yield 10. A zero interval makes the modulo
            // throw.
            state.layoutInfo.visibleItemsInfo
                .firstOrNull { it.index % interval == 0 }
                ?.index
        }
            .filterNotNull()
            .distinctUntilChanged()
            .collect {
                onScrollImpression(it)
            }
    }
}

@Composable
fun ScrollImpression(
    state: LazyStaggeredGridState,
    interval: Int = DEFAULT_IMPRESSION_INTERVAL,
    onScrollImpression: (Int) -> Unit,
) {
    // Same rule as the list version: the effect restarts only when state changes.
    LaunchedEffect(state) {
        // Reports the first visible index that is a multiple of the interval, once per change
        snapshotFlow {
            // In a staggered grid, visibleItemsInfo order follows layout, so the first match may
            // not be the smallest index.
            state.layoutInfo.visibleItemsInfo
                .firstOrNull { it.index % interval == 0 }
                ?.index
        }
            .filterNotNull()
            .distinctUntilChanged()
            .collect {
                onScrollImpression(it)
            }
    }
}
