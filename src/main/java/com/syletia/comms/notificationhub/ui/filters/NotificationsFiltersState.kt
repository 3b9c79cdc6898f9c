/*
 * Holds the filter row's list and selection. The defaults give no filters and no selected chip.
 */
package com.syletia.comms.notificationhub.ui.filters

import com.syletia.comms.notificationhub.core.domain.model.NotificationsFilter

internal data class NotificationsFiltersState(
    val visible: Boolean = false,
    val selectedFilter: NotificationsFilter? = null,
    val filters: List<NotificationsFilter> = emptyList()
)
