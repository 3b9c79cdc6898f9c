package com.syletia.comms.notificationhub.core.domain

import com.syletia.comms.notificationhub.core.domain.model.Notification
import com.syletia.comms.notificationhub.core.domain.model.NotificationsFilter

/** The user's notifications: filters, pages, the unread count and marking as read. */
internal interface NotificationHubRepository {
    suspend fun getFilters(): Result<List<NotificationsFilter>>

    /** A page of at most amount notifications after lastFetchedItemId (null: the first page). */
    suspend fun getNotifications(
        amount: Int,
        lastFetchedItemId: String?,
        filter: NotificationsFilter?,
    ): Result<List<Notification>>

    /** The unread count as shown on the badge ("" for none, "99+" above 99). */
    suspend fun getNotificationsCount(): Result<String>

    suspend fun updateNotification(notificationId: String, isRead: Boolean): Result<Unit>
}
