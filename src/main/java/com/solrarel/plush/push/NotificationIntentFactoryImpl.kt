/*
 * Builds the two PendingIntents attached to a push notification: one fired when the user taps it
 * and one fired when it is dismissed. Each wraps an explicit Intent to CoreReceiver that carries
 * the notification id, the group and thread keys, the push bundle and any app-supplied
 * PendingIntent. The tap intent is routed through BroadcastActivity, while the dismiss intent is
 * delivered as a plain broadcast. CoreReceiver reads these extras back by the same key strings, so
 * the keys here and there must stay in step.
 */
package com.solrarel.plush.push

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.solrarel.plush.Plush
import com.solrarel.plush.activity.BroadcastActivity
import com.solrarel.plush.di.SdkIntProvider
import com.solrarel.plush.model.PushExtras
import com.solrarel.plush.receivers.CoreReceiver
import com.solrarel.plush.util.AndroidUtil
import java.util.UUID

/**
 * Concrete implementation of a notification intent factory
 */
internal open class NotificationIntentFactoryImpl(
    sdkIntProvider: SdkIntProvider = Plush.provider.provideSdkIntProvider(),
    private val androidUtil: AndroidUtil = Plush.provider.provideAndroidUtil()
) : NotificationIntentFactory {

    /**
     * Computed once at construction. FLAG_IMMUTABLE only exists from API 23 (M), so older devices
     * get FLAG_CANCEL_CURRENT alone. The lint suppression is needed because the version check goes
     * through sdkIntProvider, which lint cannot follow.
     */
    @SuppressLint("NewApi")
    private val pendingIntentFlags: Int = if (sdkIntProvider.sdkInt() < Build.VERSION_CODES.M)
        PendingIntent.FLAG_CANCEL_CURRENT
    else
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE

    /**
     * The notification id becomes the PendingIntent request code. The Intent targets CoreReceiver
     * with the opened action, and the result is wrapped by BroadcastActivity.
     */
    override fun createContentIntent(
        context: Context?,
        notificationIntentParameters: NotificationIntentParameters,
        existingIntent: PendingIntent?,
        pushExtras: PushExtras?
    ): PendingIntent {
        val intent = androidUtil.newIntent(context, CoreReceiver::class.java) // explicit
        intent.action = "com.solrarel.plush.action.CORE_PUSH_OPENED"
        // A random category makes every Intent unequal under Intent.filterEquals. Without it,
        // FLAG_CANCEL_CURRENT would cancel the intent of an earlier notification that shares the
        // same id and action.
        intent.addCategory(UUID.randomUUID().toString()) // unique action category
        intent.putExtra("pn_id", notificationIntentParameters.notificationId)
        intent.putExtra("pn_group", notificationIntentParameters.groupKey)
        intent.putExtra("pn_thread", notificationIntentParameters.threadKey)
        // Only the content intent sets this marker; the delete intent never carries it.
        intent.putExtra("pn_ui_element", "main")
        intent.putExtra("chosen_deeplink", notificationIntentParameters.chosenDeeplink)
        if (pushExtras != null) {
            // The push bundle is copied first, so the explicit puts that follow overwrite any
            // bundle entries with the same keys.
            intent.putExtras(pushExtras.pushBundle)
            intent.putExtra("silent", pushExtras.silentValue)
            intent.putExtra("pn_dismissible", pushExtras.isDismissible)
        }
        if (existingIntent != null) {
            intent.putExtra("com.solrarel.plush.extra.USER_NOTIFICATION_INTENT", existingIntent)
        }
        // Runs after the pushExtras block, so a group summary is always dismissible, even when the
        // push said otherwise.
        if (notificationIntentParameters.isGroup) {
            intent.putExtra("pn_is_group", true)
            intent.putExtra("pn_dismissible", true)
        }
        // content intent is opened through BroadcastActivity
        return BroadcastActivity.getPendingIntent(
            context,
            notificationIntentParameters.notificationId,
            intent,
            pendingIntentFlags
        )
    }

    /**
     * Mirrors createContentIntent but uses the dismissed action and carries no deeplink, silent
     * value or UI element. It goes straight to CoreReceiver through getBroadcast.
     */
    override fun createDeleteIntent(
        context: Context?,
        notificationIntentParameters: NotificationIntentParameters,
        existingIntent: PendingIntent?,
        pushExtras: PushExtras?
    ): PendingIntent {
        val intent = androidUtil.newIntent(context, CoreReceiver::class.java) // explicit
        intent.action = "com.solrarel.plush.action.CORE_PUSH_DISMISSED"
        intent.addCategory(UUID.randomUUID().toString()) // unique action category
        intent.putExtra("pn_id", notificationIntentParameters.notificationId)
        intent.putExtra("pn_group", notificationIntentParameters.groupKey)
        intent.putExtra("pn_thread", notificationIntentParameters.threadKey)
        if (pushExtras != null) {
            intent.putExtras(pushExtras.pushBundle)
            intent.putExtra("pn_dismissible", pushExtras.isDismissible)
        }
        if (existingIntent != null) {
            intent.putExtra("com.solrarel.plush.extra.USER_NOTIFICATION_INTENT", existingIntent)
        }
        if (notificationIntentParameters.isGroup) {
            intent.putExtra("pn_is_group", true)
            intent.putExtra("pn_dismissible", true)
        }
        return PendingIntent.getBroadcast(
            context,
            notificationIntentParameters.notificationId,
            intent,
            pendingIntentFlags
        )
    }

}
