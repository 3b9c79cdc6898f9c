package com.syletia.comms.notificationhub.core.domain.model

import com.syletia.comms.notificationhub.core.R

/** What a notifications list shows when it has nothing: a title and an optional description. */
internal data class EmptyState(
    val title: Label,
    val description: Label? = null,
) {
    companion object {
        /** Shown when the server gives no empty state of its own: the bundled texts. */
        val DEFAULT = EmptyState(
            title = Label.StringLabel(R.string.notification_hub_empty_state_title),
            description = Label.StringLabel(R.string.notification_hub_empty_state_description),
        )
    }
}
