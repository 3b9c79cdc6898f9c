/*
 * Builds the domain notification from its network entity, copying plain fields, keeping only the
 * Android deeplink and deriving both time fields from the creation epoch seconds.
 */
package com.syletia.comms.notificationhub.core.domain.mapper

import com.syletia.comms.notificationhub.core.domain.model.Notification
import com.syletia.comms.notificationhub.core.network.entity.NotificationEntity
import com.syletia.comms.notificationhub.core.utils.TimeProvider

internal object NotificationMapper {

    fun toDomain(entity: NotificationEntity): Notification {
        // Elapsed time is measured against the current time at mapping, so a notification created
        // 600 seconds earlier gets a 10-minute label that is not refreshed later.
        return Notification(
            id = entity.id,
            trackingId = entity.trackingId,
            body = entity.body,
            deeplink = entity.deeplink.android,
            elapsedTimeLabel = ElapsedTimeMapper(TimeProvider.epochSecond() - entity.createdAtInEpochSeconds),
            dateTime = DateTimeMapper(entity.createdAtInEpochSeconds),
            categoryIconUrl = entity.categoryIconUrl,
            isInitiallyRead = entity.isRead
        )
    }
}
