/*
 * Serializable network model holding an Android deeplink string.
 */
package com.syletia.comms.notificationhub.core.network.entity

import kotlinx.serialization.Serializable

/**
 * No default value, so decoding fails when android is absent.
 */
@Serializable
data class DeeplinkEntity(
    val android: String
)
