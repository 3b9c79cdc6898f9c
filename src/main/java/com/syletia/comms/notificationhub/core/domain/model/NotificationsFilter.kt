/*
 * Domain filter option; its icon and empty state are optional, defaulting to null.
 */
package com.syletia.comms.notificationhub.core.domain.model

internal data class NotificationsFilter(
    val type: String,
    val label: String,
    val isDefault: Boolean,
    val iconUrl: String? = null,
    val emptyState: EmptyState? = null
)
