package com.solrarel.plush

import android.app.Application
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.gms.tasks.Task
import com.solrarel.plush.core.R
import com.solrarel.plush.layout.PlushFactory
import com.solrarel.plush.log.Logger
import com.solrarel.plush.model.PushExtras

/**
 * Holds the settings read by Plush.initialize. The fields are mutable, and Plush may fill in
 * notificationFactory when it is null.
 */
class PlushConfig(
    val application: Application,
    /**
     * @param appName Returns the app name. This could be specifically added by the app or returned
     * from the existing app name.
     */
    var appName: String? = null,
    /**
     * @param notificationIcon Sets default small icon that is used when showing notifications.
     */
    @DrawableRes var notificationIcon: Int = 0,
    @ColorRes var notificationAccentColorRes: Int = DEFAULT_NOTIFICATION_ACCENT_COLOR_RES,
    var defaultLargeIconResProvider: DefaultLargeIconResProvider? = null,
    /**
     * @param activeNotificationChannels Active notification channels to be created.
     */
    var activeNotificationChannels: List<NotificationChannelConfig> = listOf(
        NotificationChannelConfig.DEFAULT_NOTIFICATION_CHANNEL
    ),
    /**
     * @param obsoleteNotificationChannelIds Obsolete notification channels
     */
    var obsoleteNotificationChannelIds: List<String> = emptyList(),
    var notificationFactory: PlushFactory? = null,
    var getFcmTokenTaskProvider: () -> Task<String>? = { null }
) {

    companion object {
        val DEFAULT_NOTIFICATION_ACCENT_COLOR_RES = R.color.default_notification_accent
    }

    @DrawableRes
    fun getDefaultLargeIconRes(pushExtras: PushExtras) =
        defaultLargeIconResProvider?.getDefaultLargeIconRes(pushExtras)


    // This is not stored per config; it reads and writes the global Logger flag, so two configs
    // always agree on it.
    val debug: Boolean get() = Logger.debug

    fun setDebug(value: Boolean) {
        Logger.debug = value
    }


    interface DefaultLargeIconResProvider {

        /**
         * Called to allow the default drawable to be chosen for each push notification.
         *
         * @param pushExtras The extras of the push notification.
         * @return The res integer id of the default large icon, or null.
         */
        @DrawableRes
        fun getDefaultLargeIconRes(pushExtras: PushExtras?): Int?
    }
}
