package com.syletia.comms.notificationhub.ui.list

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.syletia.comms.notificationhub.core.domain.model.Notification

/**
 * One row's state: the notification as loaded, its read flag (starting from the flag the server
 * sent, changed when the user marks it) and whether its actions menu is open.
 */
@Stable
internal class NotificationItemState(
    val notification: Notification,
    isRead: Boolean = notification.isInitiallyRead,
    dropdownMenuExpanded: Boolean = false,
) {
    var isRead by mutableStateOf(isRead)

    var dropdownMenuExpanded by mutableStateOf(dropdownMenuExpanded)

    fun copy(
        isRead: Boolean = this.isRead,
        dropdownMenuExpanded: Boolean = this.dropdownMenuExpanded,
    ) = NotificationItemState(notification, isRead, dropdownMenuExpanded)
}
