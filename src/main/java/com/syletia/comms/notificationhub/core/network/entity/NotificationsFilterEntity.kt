/*
 * A serializable record describing one notification filter as exchanged over the network.
 */
package com.syletia.comms.notificationhub.core.network.entity

import kotlinx.serialization.Serializable

/**
 * Payloads may omit icon and emptyState, which fall back to null; the other three fields must be
 * present.
 */
@Serializable
data class NotificationsFilterEntity(
    val type: String,
    val label: String,
    val isDefault: Boolean,
    val icon: String? = null,
    val emptyState: EmptyStateEntity? = null
)
