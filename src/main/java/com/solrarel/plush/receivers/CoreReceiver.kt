/*
 * Handles the broadcasts built by NotificationIntentFactoryImpl when a notification is tapped or
 * dismissed, and ignores them until Plush is initialized. On open, it cancels the notification if
 * it is dismissible and publishes an open event. It then sends the app-supplied PendingIntent, or
 * falls back to a deeplink or the app's launch intent. On dismiss, it publishes a dismiss event
 * and forwards the app's own delete intent. Both paths unregister the notification from
 * GroupedNotificationsManager using the pn_id, pn_group, pn_thread and pn_is_group extras.
 */
package com.solrarel.plush.receivers

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.solrarel.plush.Plush
import com.solrarel.plush.events.PlushPublisher
import com.solrarel.plush.log.Logger
import com.solrarel.plush.model.PushExtras
import com.solrarel.plush.push.GroupedNotificationsManager
import com.solrarel.plush.util.AndroidUtil
import com.solrarel.plush.util.BundleUtil
import com.solrarel.plush.util.NotificationUtil

/**
 * Core receiver, responsible for handling user interactions with notifications
 */
class CoreReceiver : BroadcastReceiver() {

    /**
     * Field initializers run when the receiver is constructed, which happens before onReceive
     * checks whether Plush is initialized.
     */
    private val androidUtil: AndroidUtil = Plush.provider.provideAndroidUtil()

    private val notificationUtil: NotificationUtil = Plush.provider.provideNotificationUtil()

    /**
     * Called when the receiver is notified
     *
     * @param context application Context
     * @param intent  broadcast Intent
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or a missing action ends handling silently.
        if (context == null || intent?.action == null) {
            return
        }
        if (!isPlushInitialized) {
            Logger.w(TAG, "Plush is not initialized! Will not process incoming broadcast!: ${intent.action}")
            return
        }
        Logger.d(intent)
        // Any action other than the two core actions is only logged.
        when (intent.action) {
            "com.solrarel.plush.action.CORE_PUSH_OPENED" -> handlePushOpened(context, intent)
            "com.solrarel.plush.action.CORE_PUSH_DISMISSED" -> handlePushDismissed(context, intent)
            else -> Logger.w(TAG, "Unexpected intent action in onReceive: ${intent.action}")
        }
    }

    /**
     * The tag is the group key alone for a group summary; otherwise it is the group key joined
     * directly to the thread key. For example, group "news" and thread "sports" give the tag
     * "newssports". Missing keys default to "" and a missing id to -1. A failed cancel is only
     * logged, and the group and thread are still unregistered.
     */
    private fun cancelNotification(context: Context, pushBundle: Bundle?) {
        val notificationId = BundleUtil.getInt(pushBundle, "pn_id", -1)
        val groupKey = BundleUtil.getString(pushBundle, "pn_group", "")
        val threadKey = BundleUtil.getString(pushBundle, "pn_thread", "")
        val isGroupNotification = BundleUtil.getBoolean(pushBundle, "pn_is_group", false)
        try {
            notificationUtil.cancelNotification(
                context, if (isGroupNotification) groupKey else groupKey + threadKey, notificationId
            )
        } catch (throwable: Throwable) {
            Logger.e("Cannot cancel notification")
        }
        unregisterGroupNotification(context, pushBundle, notificationId, groupKey, threadKey)
        getGroupedNotificationsManager(context).unregisterNotificationThread(groupKey, threadKey)
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a receiver context
     * rather than an activity. Setting the package restricts resolution to this app.
     */
    @VisibleForTesting
    fun createActionViewIntent(context: Context, deeplink: Uri, setPackage: Boolean): Intent {
        val actionViewIntent = androidUtil.newIntent(Intent.ACTION_VIEW)
        actionViewIntent.data = deeplink
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        actionViewIntent.addFlags(flags)
        if (setPackage) {
            actionViewIntent.setPackage(context.packageName)
        }
        return actionViewIntent
    }

    @VisibleForTesting
    fun getGroupedNotificationsManager(context: Context): GroupedNotificationsManager {
        return GroupedNotificationsManager.getInstance(context)
    }

    private fun getPackageManager(context: Context): PackageManager {
        return context.packageManager
    }

    /**
     * Tries three options in order: the deeplink resolved within this app, then the deeplink
     * resolved by any app, then this app's launcher intent with the deeplink set as its data.
     * Returns null when nothing resolves, for example when there is no deeplink and the package
     * has no launcher activity.
     */
    @VisibleForTesting
    fun getLaunchIntent(context: Context, chosenDeeplink: String?): Intent? {
        var launchIntent: Intent? = null
        // first try to resolve the deeplink within this app
        if (!chosenDeeplink.isNullOrEmpty()) {
            val deepLink = Uri.parse(chosenDeeplink)
            val actionViewIntent = createActionViewIntent(context, deepLink, true)
            if (resolveLaunchIntent(context, actionViewIntent)) {
                launchIntent = actionViewIntent
            } else {
                // default intent - if we cannot launch an ACTION intent
                // try skipping the setPackage call
                val secondAttemptIntent = createActionViewIntent(context, deepLink, false)
                if (resolveLaunchIntent(context, secondAttemptIntent)) {
                    launchIntent = secondAttemptIntent
                }
            }
        }
        if (launchIntent == null) {
            launchIntent = getPackageManager(context).getLaunchIntentForPackage(context.packageName)
            if (launchIntent != null) {
                if (!chosenDeeplink.isNullOrEmpty()) {
                    launchIntent.data = Uri.parse(chosenDeeplink)
                }
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
        return launchIntent
    }

    /**
     * The id defaults to 0 here, but to -1 in handlePushOpened. The event is published only for
     * pushes with a non-empty canonical id. A cancelled app delete intent is reported as an error
     * event rather than thrown.
     */
    @VisibleForTesting
    fun handlePushDismissed(context: Context, intent: Intent) {
        val extras = intent.extras
        val pushExtras = PushExtras.newInstance(extras)
        val notificationId = BundleUtil.getInt(extras, "pn_id", 0)
        val groupKey = BundleUtil.getString(extras, "pn_group", "")
        val threadKey = BundleUtil.getString(extras, "pn_thread", "")

        if (pushExtras.canonicalPushId.isNotEmpty()) {
            PlushPublisher.publishPushDismissedEvent(notificationId, pushExtras)
        }

        val userNotificationDeleteIntent = androidUtil.getParcelableExtra(intent, "com.solrarel.plush.extra.USER_NOTIFICATION_INTENT", PendingIntent::class.java)
        if (userNotificationDeleteIntent != null) {
            try {
                userNotificationDeleteIntent.send()
            } catch (e: PendingIntent.CanceledException) {
                PlushPublisher.publishErrorLogEvent(
                    Logger.getErrorString(e), "CoreReceiver::handlePushDismissed", "HANDLE_PUSH_DISMISSED"
                )
            }
        }

        // unregister the notification from its group and thread
        unregisterGroupNotification(context, extras, notificationId, groupKey, threadKey)
        // Runs for every dismiss, even when the group key is empty.
        getGroupedNotificationsManager(context).unregisterNotificationThread(groupKey, threadKey)
    }

    /**
     * Returns true only when the app-supplied PendingIntent was sent without a CanceledException.
     */
    private fun launchUserDefinedContent(intent: Intent): Boolean {
        var launchedUserContent = false
        val userNotificationIntent = androidUtil.getParcelableExtra(intent, "com.solrarel.plush.extra.USER_NOTIFICATION_INTENT", PendingIntent::class.java)
        if (userNotificationIntent != null) {
            try {
                userNotificationIntent.send()
                launchedUserContent = true
            } catch (e: PendingIntent.CanceledException) {
                Logger.e(e)
            }
        }
        return launchedUserContent
    }

    /**
     * Every extra from the broadcast, including the push bundle and the pn_ keys, is copied onto
     * the launch intent for the opened activity. Start failures are published as error events and
     * not rethrown.
     */
    private fun launchChosenDeeplink(context: Context, intent: Intent) {
        val chosenDeepLink = intent.getStringExtra("chosen_deeplink")
        val launchIntent = getLaunchIntent(context, chosenDeepLink)
        if (launchIntent != null) {
            val extras = intent.extras
            if (extras != null) {
                launchIntent.putExtras(extras)
            }
            try {
                context.startActivity(launchIntent)
            } catch (throwable: Throwable) {
                PlushPublisher.publishErrorLogEvent(
                    Logger.getErrorString(throwable), "CoreReceiver::handlePushOpened", "HANDLE_PUSH_OPENED"
                )
            }
        }
    }

    @VisibleForTesting
    val isPlushInitialized: Boolean
        get() = Plush.isInitialized()

    /**
     * Cancellation happens before the open event and the launch. The app-supplied intent takes
     * priority, and the deeplink is used only if sending it failed or it was absent.
     */
    @VisibleForTesting
    fun handlePushOpened(context: Context, intent: Intent) {
        val extras = intent.extras
        val pushExtras = PushExtras.newInstance(extras)
        // cancel dismissible notifications
        val notificationId = BundleUtil.getInt(extras, "pn_id", -1)
        val isDismissible = BundleUtil.getBoolean(extras, "pn_dismissible", false)
        if (isDismissible) {
            cancelNotification(context, extras)
        }
        if (pushExtras.canonicalPushId.isNotEmpty()) {
            PlushPublisher.publishPushOpenEvent(notificationId, pushExtras)
        }
        // try the app-provided notification intent first
        val launchedUserContent = launchUserDefinedContent(intent)
        // app-defined content was not launched, fall back to the chosen deeplink
        if (!launchedUserContent) {
            launchChosenDeeplink(context, intent)
        }
    }

    /**
     * Does nothing for notifications without a group. A summary (pn_is_group) unregisters the
     * whole group; any other notification unregisters only its own id within its group and thread.
     */
    @VisibleForTesting
    fun unregisterGroupNotification(context: Context, pushBundle: Bundle?, notificationId: Int, groupKey: String, threadKey: String) {
        if (groupKey.isEmpty()) {
            return
        }
        if (BundleUtil.getBoolean(pushBundle, "pn_is_group", false)) {
            getGroupedNotificationsManager(context).unregisterGroupNotification(groupKey)
        } else {
            getGroupedNotificationsManager(context).unregisterGroupNotification(groupKey, threadKey, notificationId)
        }
    }

    /**
     * Counts as resolvable only when an activity is found and it is exported. Any exception counts
     * as unresolvable.
     */
    @VisibleForTesting
    fun resolveLaunchIntent(context: Context, launchIntent: Intent): Boolean {
        try {
            val info = androidUtil.getResolveInfo(context, launchIntent)
            val activityInfo = info?.activityInfo
            return activityInfo != null && activityInfo.exported
        } catch (throwable: Throwable) {
            return false
        }
    }

    companion object {
        private const val TAG = "CoreReceiver"
    }
}
