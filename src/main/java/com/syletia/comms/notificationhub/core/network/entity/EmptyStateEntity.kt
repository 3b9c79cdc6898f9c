/*
 * Serializable network model for optional empty-state text.
 */
package com.syletia.comms.notificationhub.core.network.entity

import kotlinx.serialization.Serializable

/**
 * Defaults let title or description be missing, decoding to null.
 */
@Serializable
data class EmptyStateEntity(
    val title: String? = null,
    val description: String? = null
)
