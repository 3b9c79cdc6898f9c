package com.solrarel.plush

import android.app.PendingIntent
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Data class representing the configuration needed to build and show a notification.
 */
data class NotificationConfig(
    val id: Int,
    val title: String?,
    val text: String? = null,
    val notificationChannelId: String,
    val isChatMessage: Boolean = false,
    val isDismissible: Boolean = true,
    val isSilent: Boolean = false,
    val largeIconUrl: String? = null,
    @DrawableRes val defaultLargeIconRes: Int? = null,
    val isLargeIconRounded: Boolean = false,
    @DrawableRes val smallIconRes: Int,
    @ColorInt val accentColor: Int,
    val priority: Int,
    val groupKey: String,
    val groupLines: List<String> = emptyList(),
    val threadKey: String = "",
    val summaryText: String = "",
    val mainDeeplink: String = "",
    val contentIntent: PendingIntent? = null,
)
