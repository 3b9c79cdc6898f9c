/*
 * Loads bulk-action history from the repository in fixed-size pages, newest first, for Paging 3,
 * with an offset as the key. Each load turns the repository's Result into a page or an error, and
 * paging stops after a short page.
 */
package com.norravia.myads.impl.bulk.actions.history

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.norravia.myads.impl.bulk.actions.data.BulkActionRepository
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryEntry
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryParameters
import com.norravia.myads.impl.bulk.actions.data.model.SortDirection
import com.norravia.myads.impl.bulk.actions.data.model.SortField

internal class BulkActionsHistoryPagingSource(
    private val historyRepository: BulkActionRepository
) : PagingSource<Int, BulkActionsHistoryEntry>() {
    /**
     * Returning null makes every refresh start again at offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, BulkActionsHistoryEntry>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BulkActionsHistoryEntry> =
        try {
            // The key holds the previous page's offset. The first load has no key and reads from
            // 0, and its page returns key 0, so the next load reads from 1000.
            val pageToLoad = params.key?.plus(BULK_ACTION_HISTORY_PAGE_SIZE) ?: 0
            val parameters = BulkActionsHistoryParameters(
                sortField = SortField.CREATED_AT,
                sortDirection = SortDirection.DESCENDING,
            )
            val result = historyRepository.getHistory(
                limit = BULK_ACTION_HISTORY_PAGE_SIZE,
                offset = pageToLoad,
                parameters = parameters
            )

            if (result.isSuccess) {
                val data = checkNotNull(result.getOrNull()) { "Failure to retrieve items" }

                LoadResult.Page(
                    data = data,
                    prevKey = null,
                    nextKey = if (data.isEmpty() || data.size < BULK_ACTION_HISTORY_PAGE_SIZE) {
                        null
                    } else {
                        pageToLoad
                    }
                )
            } else {
                LoadResult.Error(checkNotNull(result.exceptionOrNull()) { "Failure to retrieve items" })
            }
        } catch (ex: Throwable) {
            // handle failure and show proper state
            LoadResult.Error(ex)
        }
}
