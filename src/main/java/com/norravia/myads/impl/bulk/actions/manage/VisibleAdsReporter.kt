/*
 * Collects first-visible-index values and reports the loaded ads currently on screen. It slices
 * the paged snapshot using the count of visible rows.
 */
package com.norravia.myads.impl.bulk.actions.manage

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems
import com.norravia.myads.impl.bulk.actions.manage.models.MyAdBulkUi
import kotlinx.coroutines.flow.FlowCollector

class VisibleAdsReporter(
    private val lazyListState: LazyListState,
    private val ads: LazyPagingItems<MyAdBulkUi>,
    private val onAdsVisible: (List<MyAdBulkUi>) -> Unit,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val firstIndex = value
        // The end index is exclusive. For example, first index 3 with 4 visible rows gives 7,
        // which covers indices 3 to 6.
        val lastIndex = firstIndex + lazyListState.layoutInfo.visibleItemsInfo.size
        val items = ads.itemSnapshotList
        // Reports nothing when the slice would run past the loaded snapshot. Placeholders inside
        // the slice are dropped before reporting.
        if (firstIndex >= 0 && lastIndex - 1 < items.size) {
            onAdsVisible(items.subList(firstIndex, lastIndex).filterNotNull())
        }
    }
}
