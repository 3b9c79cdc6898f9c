package com.syletia.comms.notificationhub.ui.list

import com.syletia.comms.notificationhub.common.resources.LocalizedResources
import com.syletia.comms.notificationhub.common.resources.LocalizedResourcesMock
import com.syletia.comms.notificationhub.core.domain.model.Label
import com.syletia.comms.notificationhub.core.domain.model.Notification

/** Sample row of the item previews. */
internal val previewNotificationItemState = NotificationItemState(
    Notification(
        id = "1",
        trackingId = "1",
        body = "Your parcel is on its way and will arrive tomorrow.",
        deeplink = "",
        elapsedTimeLabel = Label.TextLabel("1 hour ago"),
        dateTime = "Nov 2, 2024 15:41",
        categoryIconUrl = "",
        isInitiallyRead = false
    )
)

/** Previews read strings straight from the context's resources. */
internal val previewLocalizedResources: LocalizedResources = LocalizedResourcesMock
