package com.norravia.myads.impl.bulk.actions.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryEntry
import com.norravia.myads.impl.bulk.actions.data.model.Status
import com.norravia.myads.impl.bulk.actions.tracking.BULK_HISTORY_COMPLETED_CLICK
import com.norravia.myads.impl.bulk.actions.tracking.BULK_HISTORY_IN_PROGRESS_CLICK
import com.norravia.myads.impl.bulk.actions.tracking.BulkActionsTrackingHelper
import com.norravia.myads.impl.list.paging.PagerProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The account's bulk actions history, paged from My Ads' gateway and cached for as long as the screen lives.
 */
@HiltViewModel
class BulkActionsHistoryViewModel @Inject constructor(
    pagerProvider: PagerProvider,
    trackingHelper: BulkActionsTrackingHelper,
) : ViewModel(), BulkActionsTrackingHelper by trackingHelper {

    val bulkActionsHistory: Flow<PagingData<BulkActionsHistoryEntry>> by lazy {
        pagerProvider.provideBulkActionsHistoryPager().cachedIn(viewModelScope)
    }

    /**
     * A click on an entry is tracked by its section, with the entry's action as the touch point.
     */
    fun trackEventHistoryItemClicked(entry: BulkActionsHistoryEntry) {
        val eventName = when (entry.status) {
            Status.InProgress -> BULK_HISTORY_IN_PROGRESS_CLICK
            Status.Completed -> BULK_HISTORY_COMPLETED_CLICK
        }
        onTrackEvent(viewModelScope, eventName, touchPointButton = entry.action.toTouchPointButton())
    }
}
