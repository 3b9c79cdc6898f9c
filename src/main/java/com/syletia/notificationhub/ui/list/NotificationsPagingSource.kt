/*
 * Loads notification pages by cursor: each load passes the id of the last fetched item to the use
 * case, while the Int keys only count pages.
 */
package com.syletia.notificationhub.ui.list

import androidx.annotation.VisibleForTesting
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.syletia.notificationhub.domain.model.Notification
import com.syletia.notificationhub.domain.usecase.GetNotificationsUseCase

@VisibleForTesting
class NotificationsPagingSource(
    private val getNotifications: GetNotificationsUseCase
) : PagingSource<Int, Notification>() {

    /**
     * Carries the cursor from one load to the next. Null means fetching starts from the newest
     * item.
     */
    private var lastFetchedItemId: String? = null

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, Notification> {
        // A load without a key is a refresh, so paging restarts from the newest item
        if (params.key == null)
            lastFetchedItemId = null
        val pageNumber = params.key ?: STARTING_KEY
        val result = getNotifications(params.loadSize, lastFetchedItemId)
        val exception = result.exceptionOrNull()
        return if (exception == null) {
            val data = result.getOrThrow()
            if (data.isNotEmpty()) {
                // An empty page leaves the cursor unchanged.
                lastFetchedItemId = data.lastOrNull()?.id
            }
            // nextKey moves forward by the number of pages the load covered, for example 30 / 15 =
            // 2 after the first load. A short page returns null and ends paging.
            LoadResult.Page(
                data = data,
                prevKey = if (pageNumber > STARTING_KEY) pageNumber - 1 else null,
                nextKey = if (data.size >= params.loadSize)
                    pageNumber + (params.loadSize / PAGE_SIZE) else null
            )
        } else {
            LoadResult.Error(exception)
        }
    }

    /**
     * Returning null sends every refresh back through the null-key path, which resets the cursor
     * and starts from STARTING_KEY.
     */
    override fun getRefreshKey(state: PagingState<Int, Notification>): Int? = null
}
