/*
 * Converts a network empty-state entity into the domain model, wrapping any server-supplied text
 * in text labels.
 */
package com.syletia.comms.notificationhub.core.domain.mapper

import com.syletia.comms.notificationhub.core.R
import com.syletia.comms.notificationhub.core.domain.model.EmptyState
import com.syletia.comms.notificationhub.core.domain.model.Label
import com.syletia.comms.notificationhub.core.network.entity.EmptyStateEntity

internal object EmptyStateMapper {

    fun toDomain(entity: EmptyStateEntity): EmptyState {
        // A missing title falls back to the bundled default title resource, while a missing
        // description stays null.
        return EmptyState(
            title = entity.title?.let {
                Label.TextLabel(it)
            } ?: Label.StringLabel(R.string.notification_hub_empty_state_title),
            description = entity.description?.let {
                Label.TextLabel(it)
            }
        )
    }
}
