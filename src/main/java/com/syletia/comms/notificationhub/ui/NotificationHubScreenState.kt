package com.syletia.comms.notificationhub.ui

import com.syletia.comms.notificationhub.core.domain.model.EmptyState
import com.syletia.comms.notificationhub.core.domain.model.Notification
import com.syletia.comms.notificationhub.ui.filters.NotificationsFiltersState

/**
 * UI state class for the notification hub screen.
 */
internal data class NotificationHubScreenState(
    val filtersState: NotificationsFiltersState = NotificationsFiltersState(),
    val notificationDetails: Notification? = null,
    val emptyState: EmptyState = EmptyState.DEFAULT,
    val event: Event? = null
) {

    /**
     * Sealed class that defines all possible events that can occur in the notification hub screen.
     */
    sealed class Event {
        /**
         * Event for opening a deep link.
         * @property deeplink The deep link URL
         * @property trackingId Tracking ID for analytics
         */
        data class OpenDeepLink(val deeplink: String, val trackingId: String) : Event()
    }
}
