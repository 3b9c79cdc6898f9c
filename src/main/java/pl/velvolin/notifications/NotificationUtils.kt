/*
 * Answers whether notifications are allowed app-wide and on the "default" channel, using
 * NotificationManagerCompat. The channel is fetched by id and counts as enabled unless its
 * importance is IMPORTANCE_NONE.
 */
package pl.velvolin.notifications

import android.content.Context
import android.os.Build

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

object NotificationUtils {
    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun isDefaultNotificationChannelEnabled(context: Context): Boolean {
        // Channels exist only from Android O, so older versions always report enabled.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            true
        } else {
            // An unregistered "default" channel comes back null and is reported as disabled.
            getNotificationChannel(context, "default")?.let { channel ->
                isNotificationChannelEnabled(channel)
            } ?: false
        }
    }

    private fun getNotificationChannel(
        context: Context,
        channelId: String,
    ): NotificationChannelCompat? {
        return NotificationManagerCompat.from(context).getNotificationChannelCompat(channelId)
    }

    private fun isNotificationChannelEnabled(channel: NotificationChannelCompat): Boolean {
        return channel.importance != NotificationManagerCompat.IMPORTANCE_NONE
    }
}
