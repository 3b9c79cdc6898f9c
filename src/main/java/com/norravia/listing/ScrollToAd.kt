/*
 * Scrolls a lazy list or staggered grid to an ad each time an ad id arrives on a flow, leaving the
 * scroll position alone when that item is already visible. The paging overloads build an
 * id-to-index lookup from the loaded snapshot and pass it to the lookup overloads, which do the
 * collecting and scrolling.
 */
package com.norravia.listing

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.paging.compose.LazyPagingItems
import com.norravia.common.data.openapi.Ad
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ScrollToAd(
    state: LazyListState,
    ads: LazyPagingItems<Ad>,
    offset: Int = 0,
    scrollToAd: Flow<String>
) {
    // The lookup searches the snapshot's loaded items and yields -1 when the id is absent.
    ScrollToAd(
        state = state,
        offset = offset,
        scrollToAd = scrollToAd,
        getIndexOfAd = { adId ->
            ads.itemSnapshotList.items.indexOfFirst { it.id == adId }
        }
    )
}

@Composable
fun ScrollToAd(
    state: LazyListState,
    offset: Int = 0,
    scrollToAd: Flow<String>,
    getIndexOfAd: (id: String) -> Int
) {
    // Scrolls to the requested ad only when it is not already among the visible items
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect starts once, and collectLatest cancels an unfinished scroll
        // when a newer id arrives.
        scrollToAd.collectLatest { adId ->
            val indexOfAd = getIndexOfAd(adId).takeIf { it != -1 }
            // Example: an ad found at index 3 with offset 2 targets item 5; an id not found leaves
            // this null, so nothing scrolls.
            val targetIndexToScroll = indexOfAd?.plus(offset)
            val visibleItems = state.layoutInfo.visibleItemsInfo.map { it.index }
            // Only the item indices currently laid out count as visible, so a partly visible
            // target also skips the scroll.
            if (targetIndexToScroll != null && visibleItems.contains(targetIndexToScroll).not()) {
                state.scrollToItem(targetIndexToScroll)
            }
        }
    }
}

@Composable
fun ScrollToAd(
    state: LazyStaggeredGridState,
    ads: LazyPagingItems<Ad>,
    offset: Int = 0,
    scrollToAd: Flow<String>
) {
    // Same snapshot lookup as the list overload, here feeding the staggered grid version.
    ScrollToAd(
        state = state,
        offset = offset,
        scrollToAd = scrollToAd,
        getIndexOfAd = { adId ->
            ads.itemSnapshotList.items.indexOfFirst { it.id == adId }
        }
    )
}

@Composable
fun ScrollToAd(
    state: LazyStaggeredGridState,
    offset: Int = 0,
    scrollToAd: Flow<String>,
    getIndexOfAd: (id: String) -> Int
) {
    // Scrolls to the requested ad only when it is not already among the visible items
    LaunchedEffect(Unit) {
        // Same once-started collection as the list version; a newer id cancels the pending scroll.
        scrollToAd.collectLatest { adId ->
            val indexOfAd = getIndexOfAd(adId).takeIf { it != -1 }
            val targetIndexToScroll = indexOfAd?.plus(offset)
            val visibleItems = state.layoutInfo.visibleItemsInfo.map { it.index }
            // No scroll when the id was not found or item index plus offset is already on screen.
            if (targetIndexToScroll != null && visibleItems.contains(targetIndexToScroll).not()) {
                state.scrollToItem(targetIndexToScroll)
            }
        }
    }
}
