/*
 * Acts as a no-argument function that builds the history paging flow. Each call asks the pager
 * provider for the history pager and caches it in the view model's scope, so collectors share
 * loaded pages while that scope lives.
 */
package com.norravia.myads.impl.bulk.actions.history

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryEntry
import com.norravia.myads.impl.list.paging.PagerProvider

import kotlinx.coroutines.flow.Flow

private class HistoryFlowLambda(
    private val pagerProvider: PagerProvider,
    private val viewModel: BulkActionsHistoryViewModel,
) : () -> Flow<PagingData<BulkActionsHistoryEntry>> {
    override fun invoke(): Flow<PagingData<BulkActionsHistoryEntry>> {
        return pagerProvider
            .provideBulkActionsHistoryPager()
            .cachedIn(viewModel.viewModelScope)
    }
}
