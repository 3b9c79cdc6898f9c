/*
 * Loads one page of notifications on the IO dispatcher, maps each one to the domain model and
 * reports the outcome to analytics. The outcome is returned as a Result rather than thrown.
 */
package com.syletia.notificationhub.domain.usecase

import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.notificationhub.core.error.FailureTracker
import com.syletia.notificationhub.core.tracking.NotificationHubTracker
import com.syletia.notificationhub.domain.mapper.NotificationMapper
import com.syletia.notificationhub.domain.model.Notification
import com.syletia.notificationhub.network.NotificationHubInternalService

import dagger.hilt.android.scopes.ViewModelScoped

import javax.inject.Inject

import kotlinx.coroutines.withContext

@ViewModelScoped
class GetNotificationsUseCase @Inject constructor(
    private val service: NotificationHubInternalService,
    private val notificationMapper: NotificationMapper,
    private val failureTracker: FailureTracker,
    private val tracker: NotificationHubTracker,
    private val dispatchers: AppCoroutineDispatchers
) {

    suspend operator fun invoke(
        amount: Int,
        lastFetchedItemId: String?
    ): Result<List<Notification>> = withContext(dispatchers.io) {
        runCatching {
            // lastFetchedItemId is passed as the next-page token; null asks for the first page.
            service.getNotifications(
                size = amount,
                nextPageToken = lastFetchedItemId
            ).map { notificationMapper.toDomain(it) }
                .also {
                    // Success is tracked only after every item has been mapped, with one tracking
                    // id per notification.
                    tracker.fetchNotificationsSuccess(trackingIds = it.map(Notification::trackingId))
                }
        }.onFailure {
            failureTracker.log(it)
            // A null token means the first page failed, so the initial-error event is chosen; a
            // later page reports the item error instead.
            tracker.fetchNotificationsError(throwable = it, initial = lastFetchedItemId == null)
        }
    }
}
