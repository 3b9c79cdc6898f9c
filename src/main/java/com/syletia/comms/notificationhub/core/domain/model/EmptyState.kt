package com.syletia.comms.notificationhub.core.domain.model

/** What a notifications list shows when it has nothing: a title and an optional description. */
internal data class EmptyState(
    val title: Label,
    val description: Label? = null,
)
