/*
 * Backs the error list screen with a paging flow for the status id read from saved state, cached
 * in viewModelScope. Tracking calls go to the injected helper by delegation.
 */
package com.norravia.myads.impl.bulk.actions.errorList

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norravia.myads.impl.bulk.actions.data.model.BulkAdActionErrorListEntry
import com.norravia.myads.impl.bulk.actions.tracking.BulkActionsTrackingHelper
import com.norravia.myads.impl.list.paging.PagerProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class BulkAdActionErrorListViewModel @Inject constructor(
    trackingHelper: BulkActionsTrackingHelper,
    private val pagerProvider: PagerProvider,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), BulkActionsTrackingHelper by trackingHelper  {

    /**
     * A missing key yields an empty id, which is still passed to the pager.
     */
    val statusId: String = savedStateHandle.get<String>(STATUS_ID_KEY) ?: ""

    private val isAfterAction: Boolean = savedStateHandle.get<Boolean>(IS_AFTER_ACTION) ?: false

    /**
     * The pager is created on first access. cachedIn keeps loaded pages for new collectors until
     * the ViewModel is cleared.
     */
    val errorListFlow: Flow<PagingData<BulkAdActionErrorListEntry>> by lazy {
        pagerProvider.provideBulkAdActionErrorListPager(statusId).cachedIn(viewModelScope)
    }

    /**
     * Sends the page view event only when the screen was opened after an action.
     */
    fun trackPageViewErrorList() {
        if(isAfterAction) onTrackPageView(viewModelScope, TRACK_PAGE_KEY)
    }

    private companion object {
        const val STATUS_ID_KEY = "status_id"
        const val IS_AFTER_ACTION = "isAfterAction"
        const val TRACK_PAGE_KEY = "bulk_action_update_errors"
    }

}
