/*
 * Holds one notification decoded from JSON by kotlinx.serialization, mapping wire keys such as
 * trackingMessageId and deepLink onto differently named properties.
 */
package com.syletia.comms.notificationhub.core.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every key is present.
 */
@Serializable
data class NotificationEntity(
    val id: String,
    @SerialName(value = "trackingMessageId")
    val trackingId: String,
    val body: String,
    @SerialName(value = "deepLink")
    val deeplink: DeeplinkEntity,
    @SerialName(value = "createdAt")
    val createdAtInEpochSeconds: Long,
    @SerialName(value = "catIcon")
    val categoryIconUrl: String,
    val isRead: Boolean
)
