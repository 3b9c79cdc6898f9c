/*
 * Describes an Android notification channel by id, name, importance and optional description. The
 * companion provides a ready-made default channel built from its constants.
 */
package com.solrarel.plush

import android.app.NotificationManager

/**
 * Defines a notification channel.
 */
data class NotificationChannelConfig(
    val id: String,
    val name: String,
    val importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
    val description: String? = null,
) {
    companion object {
        const val DEFAULT_NOTIFICATION_CHANNEL_ID = "default"
        private const val DEFAULT_NOTIFICATION_CHANNEL_NAME = "Push notifications"
        const val DEFAULT_NOTIFICATION_CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_DEFAULT

        /**
         * The default channel leaves description null. Its name constant is private, so outside
         * code can reach that name only through this instance.
         */
        val DEFAULT_NOTIFICATION_CHANNEL =
            NotificationChannelConfig(
                id = DEFAULT_NOTIFICATION_CHANNEL_ID,
                name = DEFAULT_NOTIFICATION_CHANNEL_NAME,
                importance = DEFAULT_NOTIFICATION_CHANNEL_IMPORTANCE,
            )
    }
}
