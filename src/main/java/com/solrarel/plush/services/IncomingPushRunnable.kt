/*
 * Handles one incoming push on the background thread that runs it. A received event is posted to
 * the main thread first, then silent pushes stop and other pushes go to the configured factory,
 * which decides whether to render and builds the notification. Before display, the content and
 * delete intents are swapped for ones from the intent factory, and the thread and group are
 * registered with the grouped-notifications manager. Any failure while rendering is reported as an
 * error log event instead of being thrown out of run().
 */
package com.solrarel.plush.services

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.annotation.WorkerThread

import com.solrarel.plush.Plush
import com.solrarel.plush.events.PlushPublisher
import com.solrarel.plush.layout.PlushFactory
import com.solrarel.plush.log.Logger
import com.solrarel.plush.model.PushExtras
import com.solrarel.plush.push.GroupedNotificationsManager
import com.solrarel.plush.push.NotificationIntentFactory
import com.solrarel.plush.push.NotificationIntentParameters
import com.solrarel.plush.util.NotificationUtil

/**
 * Handles incoming push, setting the appropriate [PendingIntent] according to
 * the [PushExtras] provided.
 *
 */
open class IncomingPushRunnable(
    private val context: Context,
    private val pushExtras: PushExtras,
    private val plushFactory: PlushFactory? = Plush.config?.let {
        /**
         * Null when Plush.config is null, which makes run() report PLUSH_FACTORY_NULL instead of
         * showing anything.
         */
        it.notificationFactory
    },
    private val notificationUtil: NotificationUtil = Plush.provider.provideNotificationUtil(),
    private val groupedNotificationsManager: GroupedNotificationsManager =
        GroupedNotificationsManager.getInstance(context),
    private val notificationIntentFactory: NotificationIntentFactory = NotificationIntentFactory.getInstance()
) : Runnable {

    // Parses the raw push bundle into PushExtras; all other dependencies take their defaults.
    constructor(context: Context, bundle: Bundle) : this(
        context,
        PushExtras.newInstance(bundle)
    )

    override fun run() {
        // We can handle everything synchronously as we already are in a background thread
        getMainThreadHandler().post {
            PlushPublisher.publishPushReceivedEvent(pushExtras);
        }

        // Silent pushes end here without a notification or an error event.
        if (pushExtras.isSilent) {
            return
        }

        // Copying the property to a local lets Kotlin smart-cast it to non-null.
        val plushFactory = plushFactory
        if (plushFactory != null) {
            // runCatching catches any Throwable from shouldRenderNotification or
            // displayNotification, including the declared InterruptedException.
            runCatching {
                if (plushFactory.shouldRenderNotification(pushExtras)) {
                    displayNotification(plushFactory);
                }
            }.onFailure { error ->
                PlushPublisher.publishErrorLogEvent(
                    "Cannot display notification. Error: " + Logger.getErrorString(error),
                    "IncomingPushRunnable::run",
                    "CANNOT_DISPLAY_NOTIFICATION"
                );
            };
        } else {
            PlushPublisher.publishErrorLogEvent(
                "PlushFactory is null. Unable to display notification: " + pushExtras.alert,
                "IncomingPushRunnable::run",
                "PLUSH_FACTORY_NULL"
            );
        }
    }

    @WorkerThread
    @Throws(InterruptedException::class)
    private fun displayNotification(notificationFactory: PlushFactory) {
        // The thread is registered before the ID is chosen and before anything is displayed.
        if (pushExtras.threadKey.isNotEmpty()) {
            groupedNotificationsManager.registerNotificationThread(pushExtras)
        }

        // When the push message contains a thread key, a fixed placeholder ID
        // is used instead of a generated one
        val notificationId = if (pushExtras.threadKey.isNotEmpty()) {
            // With group "g" and thread "t" the default tag is "gt", so each push of that thread
            // reuses the tag and ID pair, and Android replaces the earlier notification.
            1
        } else {
            // Unthreaded pushes take whatever ID the factory produces.
            notificationFactory.getNotificationId(pushExtras)
        }

        val notification = notificationFactory.createNotification(pushExtras, notificationId)

        val parameters = NotificationIntentParameters(
            notificationId, pushExtras.groupKey,
            pushExtras.threadKey, pushExtras.mainDeeplink, false
        )

        // Replace the content intent and delete intent of the notification
        // with ones carrying the notification ID, group and thread
        notification.contentIntent = notificationIntentFactory.createContentIntent(
            context,
            parameters,
            notification.contentIntent,
            pushExtras
        )

        notification.deleteIntent = notificationIntentFactory.createDeleteIntent(
            context,
            parameters,
            notification.deleteIntent,
            pushExtras
        )

        // Cancel an active notification of the same conversation before
        // showing the new one
        val conversationId = notificationFactory.getConversationId(pushExtras)

        // Both conditions must hold: a chat push with a non-blank conversation ID, and a
        // notification currently showing under that ID as its tag.
        if (isDisplayAsChatMessage(pushExtras, conversationId) && isActiveNotification(
                conversationId
            )
        ) {
            notificationUtil.cancelNotifications(context, conversationId)
        }

        // Show the notification
        notificationUtil.displayNotification(
            context,
            getNotificationTag(pushExtras, conversationId),
            notificationId,
            notification
        )

        // Register the group notification
        if (pushExtras.groupKey.isNotEmpty()) {
            // Registration happens after display and uses the same ID that was shown, including
            // the fixed 1 for threaded pushes.
            groupedNotificationsManager.registerGroupNotification(notificationId, pushExtras)
        }
    }

    // A blank conversation ID such as "" or "  " turns chat handling off, so the default tag is
    // used.
    private fun isDisplayAsChatMessage(pushExtras: PushExtras, conversationId: String): Boolean =
        pushExtras.isChatMessage && conversationId.isNotBlank();

    // Callers pass the conversation ID, which is also the tag used for chat notifications.
    private fun isActiveNotification(tag: String): Boolean =
        notificationUtil.isActiveNotification(context, tag);

    // A new Handler on the main looper is created for each call.
    private fun getMainThreadHandler(): Handler {
        return Handler(Looper.getMainLooper());
    }

    // Chat pushes are tagged by conversation ID so the cancel step in displayNotification can find
    // them; every other push gets groupKey + threadKey, which is "" when both are empty.
    private fun getNotificationTag(pushExtras: PushExtras, conversationId: String): String =
        if (!isDisplayAsChatMessage(pushExtras, conversationId)) getNotificationTagDefault(
            pushExtras
        ) else conversationId;

    // Other pushes are tagged by their group and thread, the tag CoreReceiver cancels them by.
    private fun getNotificationTagDefault(pushExtras: PushExtras): String =
        pushExtras.groupKey + pushExtras.threadKey
}
