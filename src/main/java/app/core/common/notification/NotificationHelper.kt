package app.core.common.notification

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject
import pl.tablica.R
import pl.velvolin.initialiser.PlushInitializer

/**
 * The feed-the-dog reminder: a notification on the app's default channel that asks the user to feed the dog again;
 * tapping it opens the app.
 */
class NotificationHelper @Inject constructor() {

    fun show(context: Context) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, PlushInitializer.DEFAULT_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.olx_push_logo)
            .setContentTitle(context.getString(R.string.feed_the_dog))
            .setContentText(context.getString(R.string.dogs_reminder_notification))
            .setAutoCancel(true)
            .setContentIntent(launch?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) })
            .build()
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }

    private companion object {
        const val NOTIFICATION_ID = 2024
    }
}
