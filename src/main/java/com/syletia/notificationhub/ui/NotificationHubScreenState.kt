/*
 * Immutable screen state holding an optional notification shown in detail and an optional one-shot
 * event, such as opening a deep link.
 */
package com.syletia.notificationhub.ui

import com.syletia.notificationhub.domain.model.Notification

data class NotificationHubScreenState(
    val notificationDetails: Notification? = null,
    val event: Event? = null
) {
    sealed class Event {
        data class OpenDeepLink(
            val deeplink: String,
            val trackingId: String,
            val showOlxProgress: Boolean = true
        ) : Event()
    }
}
