/*
 * Whenever an ad id arrives on the flow, scrolls the staggered grid to that ad's item. It does so
 * only when the ad is among the loaded paging items and its grid index is not already visible.
 */
package com.norravia.homefeed.compose

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.paging.compose.LazyPagingItems
import com.norravia.common.data.openapi.Ad
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun LaunchedScrollToAds(
    listState: LazyStaggeredGridState,
    ads: LazyPagingItems<Ad>,
    offset: Int = 0,
    scrollToAd: Flow<String>
) {
    LaunchedEffect(Unit) {
        // collectLatest cancels a scroll still running when a newer id arrives.
        scrollToAd.collectLatest { adId ->
            val ind = ads.itemSnapshotList
                .items
                .indexOfFirst { it.id == adId }
                .takeIf { it != -1 }
                ?.plus(offset)

            val visibleIndices = listState.layoutInfo
                .visibleItemsInfo
                .map { it.index }

            // An ad that is not loaded yields null and is skipped; loaded position 3 with offset 2
            // targets grid item 5.
            if (ind != null && !visibleIndices.contains(ind)) {
                listState.scrollToItem(ind)
            }
        }
    }
}
