/*
 * Maps a network filter entity to the domain filter, copying fields directly and exposing the
 * entity's icon as iconUrl.
 */
package com.syletia.comms.notificationhub.core.domain.mapper

import com.syletia.comms.notificationhub.core.domain.model.NotificationsFilter
import com.syletia.comms.notificationhub.core.network.entity.NotificationsFilterEntity

internal object NotificationsFilterMapper {

    fun toDomain(entity: NotificationsFilterEntity): NotificationsFilter {
        return NotificationsFilter(
            type = entity.type,
            label = entity.label,
            isDefault = entity.isDefault,
            iconUrl = entity.icon,
            emptyState = entity.emptyState?.let {
                // The nested empty state is mapped only when present; otherwise the filter keeps
                // null.
                EmptyStateMapper.toDomain(it)
            }
        )
    }
}
