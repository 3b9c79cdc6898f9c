/*
 * Deletes two notification channels named by the OBSOLETE constants as soon as the helper is
 * constructed, and reports whether the user allows notifications and which channel id is the
 * default. Channel cleanup runs once per instance, from init, and stops early below API 26 or when
 * no NotificationManager can be obtained. Both properties are read fresh on each access, not
 * cached.
 */
package pl.velvolin.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.solrarel.plush.Plush
import com.norravia.common.util.NotificationHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import pl.velvolin.app.startup.helper.ConfigurationPreference

class NotificationHelperImpl @Inject constructor(
    @ApplicationContext val context: Context,
    val configurationPreference: ConfigurationPreference
) : NotificationHelper {
    /**
     * Cleanup happens in the constructor, so injecting this class is enough to run it and no
     * caller has to invoke it.
     */
    init {
        deleteObsoleteNotificationChannels()
    }

    /**
     * Since Android O (v8.0, API 26) the notifications must assign a new channel so we need to clean up previously created channels.
     */
    private fun deleteObsoleteNotificationChannels() {
        // Notification channels exist only from API 26, so getNotificationChannel and
        // deleteNotificationChannel cannot be called on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val mNotifyManager: NotificationManager = ContextCompat.getSystemService(
            context,
            NotificationManager::class.java
        ) ?: return

        // remove previously created notification channels
        removeChannelIfExists(mNotifyManager, OBSOLETE_SERVICES_CHANNEL)
        removeChannelIfExists(mNotifyManager, OBSOLETE_FEED_THE_DOG_CHANNEL)
    }

    private fun removeChannelIfExists(
        manager: NotificationManager,
        channelId: String
    ) {
        // Looks the channel up first so that only an existing channel is deleted; an unknown id
        // returns null and is skipped.
        val serviceChannel = manager.getNotificationChannel(channelId)
        if (serviceChannel != null) {
            manager.deleteNotificationChannel(channelId)
        }
    }

    override val areNotificationsEnabled: Boolean
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Read from the Plush singleton on every access; the !! throws NullPointerException if its
     * config is still null.
     */
    override val defaultNotificationChannel: String
        get() = Plush.getInstance().config!!.notificationChannelId

    companion object {
        private const val OBSOLETE_SERVICES_CHANNEL = "olx_channel_services"
        private const val OBSOLETE_FEED_THE_DOG_CHANNEL = "olx_feed_the_dog"
    }
}
