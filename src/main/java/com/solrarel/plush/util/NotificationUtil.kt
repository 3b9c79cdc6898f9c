package com.solrarel.plush.util

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle

import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat

import com.solrarel.plush.NotificationChannelConfig
import com.solrarel.plush.NotificationConfig
import com.solrarel.plush.layout.NotificationLayout
import com.solrarel.plush.model.ExtraCell

/**
 * Abstraction to take care of all notification related APIs.
 *
 */
interface NotificationUtil {
    /**
     * Cancels a previously shown notification.
     *
     * @param context that was used to show the notification.
     * @param notificationId the original ID used in creating the notification.
     */
    fun cancelNotification(context: Context, notificationId: Int)

    /**
     * Cancels a previously shown notification.
     *
     * @param context that was used to show the notification.
     * @param tag the original tag used in creating the notification.
     * @param notificationId the original ID used in creating the notification.
     */
    fun cancelNotification(context: Context, tag: String, notificationId: Int)

    /**
     * Cancels previously shown notifications with the given tag.
     *
     * @param context that was used to show the notification.
     * @param tag the original tag used in creating the notification.
     */
    fun cancelNotifications(context: Context, tag: String)

    /**
     * Creates a [Notification] to push with [displayNotification].
     *
     * @param context to create the notification.
     * @param style of the notification.
     * @param pushBundle used to get notification values.
     * @param extraCells received in the Push message.
     * @param notificationConfig to initialize the [Notification] with.
     * @return A newly created [Notification] with the combined options.
     */
    @Throws(InterruptedException::class)
    fun newNotificationWithStandardLayout(
        context: Context,
        style: NotificationCompat.Style,
        pushBundle: Bundle,
        extraCells: Map<String, ExtraCell>,
        notificationConfig: NotificationConfig
    ): Notification


    /**
     * Creates a [Notification] to push with [displayNotification].
     *
     * @param context to create the notification.
     * @param notificationLayout of the notification.
     * @param pushBundle used to get notification values.
     * @param extraCells received in the Push message.
     * @param notificationConfig to initialize the [Notification] with.
     * @return A newly created [Notification] with the combined options.
     */
    fun newNotificationWithCustomLayout(
        context: Context,
        notificationLayout: NotificationLayout,
        pushBundle: Bundle,
        extraCells: Map<String, ExtraCell>,
        notificationConfig: NotificationConfig
    ): Notification


    /**
     * Creates a group [Notification].
     *
     * @param context to create the notification.
     * @param notificationConfig to initialize the [Notification] with.
     * @return A [Notification] with the combined options.
     */
    @Throws(InterruptedException::class)
    fun newGroupNotification(
        context: Context,
        notificationConfig: NotificationConfig
    ): Notification

    /**
     * Displays a notification (with its unique ID).
     *
     * @param context for the notification.
     * @param tag that identifies this notification from notifications by other senders.
     * @param notificationId ID of the given notification.
     * @param notification as returned by [newNotificationWithStandardLayout] (or) [newNotificationWithCustomLayout] or manually instantiated.
     */
    fun displayNotification(
        context: Context, tag: String, notificationId: Int,
        notification: Notification
    )

    /**
     * Creates a notification action, so it can be added when configuring the notification.
     *
     * @param icon for the action.
     * @param title of the action.
     * @param intent that will be called when action is clicked.
     * @return a [NotificationCompat.Action.Builder] to configure a specific action.
     */
    @VisibleForTesting
    fun newNotificationActionBuilder(
        icon: IconCompat?, title: CharSequence?,
        intent: PendingIntent
    ): NotificationCompat.Action.Builder

    /**
     * Creates a notification builder, so it can be configured before displaying it.
     *
     * @param context for the builder.
     * @param notificationChannelId the notification channel id.
     * @return a newly created [NotificationCompat.Builder] for a new notification.
     */
    @VisibleForTesting
    fun newNotificationBuilder(
        context: Context,
        notificationChannelId: String,
    ): NotificationCompat.Builder

    /**
     * Checks whether notifications are enabled for the app.
     *
     * @param context for the notification manager.
     * @return true if notifications are enabled at a Global (App) level, false otherwise.
     */
    fun isNotificationsEnabled(context: Context): Boolean

    /**
     * Checks whether the given notification channel is enabled.
     *
     * @param context for the notification manager.
     * @param channelId of the `NotificationChannelConfig` to check for.
     * @return true if notifications are enabled at the channel (group) level, false otherwise.
     */
    fun isNotificationChannelEnabled(context: Context, channelId: String): Boolean


    /**
     * Checks for existing notifications.
     *
     * @param context for the notification manager.
     * @param tag to check for.
     */
    fun isActiveNotification(context: Context, tag: String): Boolean

    /**
     * Creates the given [NotificationChannelConfig], if possible on Android APIs.
     *
     * @param context for the notification manager.
     * @param channelConfig to create.
     */
    fun createNotificationChannel(
        context: Context,
        channelConfig: NotificationChannelConfig
    )

    /**
     * Deletes the given [NotificationChannelConfig], if possible on Android APIs.
     *
     * @param context for the notification manager.
     * @param channelId of the `NotificationChannelConfig` to delete.
     */
    fun deleteNotificationChannel(context: Context, channelId: String)

    /**
     * Whether priority mode is supported.
     */
    val isNotificationPrioritySupported: Boolean

    /**
     * Whether custom layouts with RemoteViews are supported.
     */
    val isCustomLayoutSupported: Boolean
}
