/*
 * Serializable payload holding one read flag, encoded by kotlinx.serialization.
 */
package com.syletia.comms.notificationhub.core.network.request

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateNotificationRequest(
    val read: Boolean,
)
