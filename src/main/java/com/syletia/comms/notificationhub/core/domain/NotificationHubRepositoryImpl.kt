/*
 * Adapts a notification hub network service to the repository interface: each call goes to the
 * service, and the response passes through a domain mapper. runCatching turns any exception thrown
 * along the way into a failed Result instead of letting it reach the caller. No state is kept
 * between calls.
 */
package com.syletia.comms.notificationhub.core.domain

import com.syletia.comms.notificationhub.core.domain.mapper.NotificationMapper
import com.syletia.comms.notificationhub.core.domain.mapper.NotificationsCountMapper
import com.syletia.comms.notificationhub.core.domain.mapper.NotificationsFilterMapper
import com.syletia.comms.notificationhub.core.domain.model.Notification
import com.syletia.comms.notificationhub.core.domain.model.NotificationsFilter
import com.syletia.comms.notificationhub.core.network.NotificationHubService
import com.syletia.comms.notificationhub.core.network.request.UpdateNotificationRequest

internal class NotificationHubRepositoryImpl(
    private val service: NotificationHubService,
) : NotificationHubRepository {
    override suspend fun getFilters(): Result<List<NotificationsFilter>> = runCatching {
        service.getFilters().map { NotificationsFilterMapper.toDomain(it) }
    }

    /**
     * amount, lastFetchedItemId and the filter's type go to the service unchanged, and a null
     * filter sends a null type.
     */
    override suspend fun getNotifications(
        amount: Int,
        lastFetchedItemId: String?,
        filter: NotificationsFilter?
    ): Result<List<Notification>> = runCatching {
        service.getNotifications(amount, lastFetchedItemId, filter?.type)
            .map { NotificationMapper.toDomain(it) }
    }

    override suspend fun getNotificationsCount(): Result<String> = runCatching {
        // The service value is converted to Int before the mapper turns it into the String result.
        NotificationsCountMapper.toDomain(service.getNotificationsCount().toInt())
    }

    override suspend fun updateNotification(
        notificationId: String,
        isRead: Boolean
    ): Result<Unit> = runCatching {
        // isRead is sent as the request's read field.
        service.updateNotification(notificationId, UpdateNotificationRequest(read = isRead))
    }
}
