package com.syletia.comms.notificationhub.ui.list

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import com.syletia.comms.notificationhub.NotificationHubConfig
import com.syletia.comms.notificationhub.common.tracking.NotificationHubTracker
import com.syletia.comms.notificationhub.core.domain.NotificationHubRepository
import com.syletia.comms.notificationhub.core.domain.model.Notification
import com.syletia.comms.notificationhub.core.domain.model.NotificationsFilter
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

/**
 * Builds the paging source of the selected filter. A source cannot be reused once invalidated, so
 * each call builds a new one; the last one built is kept so that a filter change can invalidate it.
 */
@ViewModelScoped
internal class NotificationsPagingFactory @Inject constructor(
    private val repository: NotificationHubRepository,
    private val tracker: NotificationHubTracker,
    private val config: NotificationHubConfig,
) {
    private var source: NotificationsPagingSource? = null

    fun createSource(filter: NotificationsFilter?): NotificationsPagingSource =
        NotificationsPagingSource(repository, tracker, config, filter).also { source = it }

    fun invalidateSource() {
        source?.invalidate()
    }
}

internal const val PAGE_SIZE = 15

private const val PREFETCH_DISTANCE = 5

/** A first load of 30 fills two pages of 15; the source advances its key by loadSize / 15. */
private const val INITIAL_LOAD_SIZE = 30

internal fun notificationsPager(
    factory: () -> PagingSource<Int, Notification>
): Pager<Int, Notification> = Pager(
    config = PagingConfig(
        pageSize = PAGE_SIZE,
        prefetchDistance = PREFETCH_DISTANCE,
        enablePlaceholders = false,
        initialLoadSize = INITIAL_LOAD_SIZE
    ),
    pagingSourceFactory = factory
)
