/*
 * Loads notifications page by page, passing the repository the id of the last fetched notification
 * as a cursor instead of the integer page key. Each load either reports the failure to the config
 * and tracker and returns an error, or tracks the fetched tracking ids and returns a page. The
 * cursor is mutable state shared between loads, so loads must run in order; a null key resets it.
 */
package com.syletia.comms.notificationhub.ui.list

import androidx.annotation.VisibleForTesting
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.syletia.comms.notificationhub.NotificationHubConfig
import com.syletia.comms.notificationhub.common.tracking.NotificationHubTracker
import com.syletia.comms.notificationhub.core.domain.NotificationHubRepository
import com.syletia.comms.notificationhub.core.domain.model.Notification
import com.syletia.comms.notificationhub.core.domain.model.NotificationsFilter

@VisibleForTesting
internal class NotificationsPagingSource(
    private val repository: NotificationHubRepository,
    private val tracker: NotificationHubTracker,
    private val config: NotificationHubConfig,
    private val filter: NotificationsFilter?
) : PagingSource<Int, Notification>() {

    /**
     * Advanced only after a non-empty successful load, so an empty page keeps the previous cursor.
     */
    private var lastFetchedItemId: String? = null

    /**
     * Null makes every refresh restart from a null key, which clears the cursor.
     */
    override fun getRefreshKey(state: PagingState<Int, Notification>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notification> {

        // When refresh is called, load param's key is null so we reset the pagination last fetched id
        if (params.key == null) {
            lastFetchedItemId = null
        }

        val currPage = params.key ?: 0

        val result = repository.getNotifications(
            amount = params.loadSize,
            lastFetchedItemId = lastFetchedItemId,
            filter = filter
        )

        val loadException = result.exceptionOrNull()

        return if (loadException != null) {
            config.trackFailure(loadException)
            // initial is true when no cursor is set, meaning the failure happened on the first
            // page.
            tracker.fetchNotificationsError(
                throwable = loadException,
                initial = lastFetchedItemId == null
            )
            LoadResult.Error(loadException)
        } else {
            val notifications = result.getOrThrow()
            if (notifications.isNotEmpty()) {
                lastFetchedItemId = notifications.lastOrNull()?.id
            }
            tracker.fetchNotificationsSuccess(
                trackingIds = notifications.map { it.trackingId },
                filterType = filter?.type
            )
            // Integer keys only count pages: a full page gets nextKey currPage + loadSize / 15, so
            // loadSize 30 from key 0 gives 2, while a shorter page ends paging.
            LoadResult.Page(
                data = notifications,
                prevKey = if (currPage > 0) currPage - 1 else null,
                nextKey = if (notifications.size >= params.loadSize) currPage + (params.loadSize / 15) else null
            )
        }
    }
}
