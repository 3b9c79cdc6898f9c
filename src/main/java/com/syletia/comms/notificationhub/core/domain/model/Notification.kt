/*
 * Display-ready notification whose elapsed-time label and date string are computed once during
 * mapping.
 */
package com.syletia.comms.notificationhub.core.domain.model

internal data class Notification(
    val id: String,
    val trackingId: String,
    val body: String,
    val deeplink: String,
    val elapsedTimeLabel: Label,
    val dateTime: String,
    val categoryIconUrl: String,
    val isInitiallyRead: Boolean
)
