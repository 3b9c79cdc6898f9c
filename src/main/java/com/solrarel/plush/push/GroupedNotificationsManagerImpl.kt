/*
 * Tracks pushed notifications per group key in memory and keeps one summary notification per group
 * in step with them. groupedNotifications maps each group to entries keyed by (threadKey,
 * notificationId), while pushThreads collects alert lines per thread. Each call that changes
 * groupedNotifications then calls displayGroupNotification, which rebuilds the summary from the
 * group's entries via the factory and posts it, or cancels it once the group is empty. The summary
 * uses tag groupKey with id 0; thread notifications are cancelled under tag groupKey + threadKey
 * with id 1.
 */
package com.solrarel.plush.push

import android.app.Notification
import android.content.Context

import androidx.annotation.VisibleForTesting

import com.solrarel.plush.Plush
import com.solrarel.plush.events.PlushPublisher
import com.solrarel.plush.layout.PlushFactory
import com.solrarel.plush.layout.PushThread
import com.solrarel.plush.log.Logger
import com.solrarel.plush.model.PushExtras
import com.solrarel.plush.util.NotificationUtil

import kotlin.Pair

open class GroupedNotificationsManagerImpl(
    private val context: Context,
    private val notificationUtil: NotificationUtil = Plush.provider.provideNotificationUtil(),
    private val paramPlushFactory: PlushFactory? = null,
) : GroupedNotificationsManager {
    /**
     * Insertion order matters: displayGroupNotification takes the summary deeplink from the last
     * entry of a group.
     */
    private val groupedNotifications: MutableMap<String, MutableMap<Pair<String, Int>, PushExtras>> = LinkedHashMap()
    private val pushThreads: MutableMap<String, MutableMap<String, PushThread>> = LinkedHashMap()
    /**
     * Resolved on first use; a constructor-supplied factory wins over Plush.config, and if both
     * are null no summary is ever built.
     */
    private val plushFactory by lazy { paramPlushFactory ?: Plush.config?.notificationFactory }

    override fun displayGroupNotification(groupKey: String) {
        // An empty group key does nothing at all, neither display nor cancel.
        if (groupKey.isNotEmpty()) {
            val extras = groupedNotifications[groupKey]?.values
            if (!extras.isNullOrEmpty()) {
                val extraList = extras.toMutableList()
                val summaryNotification: Notification? = extraList.let { pushExtrasList ->
                    runCatching {
                        plushFactory?.createGroupNotification(
                            pushExtrasList,
                            GroupedNotificationsManager.DEFAULT_GROUP_NOTIFICATION_ID,
                            groupKey,
                        )
                    }.getOrElse { e ->
                        PlushPublisher.publishErrorLogEvent(
                            Logger.getErrorString(e),
                            "GroupedNotificationsManagerImpl::displayGroupNotification",
                            "CREATE_SUMMARY_NOTIFICATION_ERROR",
                        )
                        null
                    }
                }

                summaryNotification?.let {
                    // The deeplink comes from the most recently registered entry, since
                    // registration moves re-registered keys to the end.
                    val notificationIntentParameters =
                        NotificationIntentParameters(
                            GroupedNotificationsManager.DEFAULT_GROUP_NOTIFICATION_ID,
                            groupKey,
                            null,
                            chosenDeeplink = extraList.last().groupDeeplink,
                            isGroup = true,
                        )
                    // The current intents are passed in so the factory can build on them before
                    // they are replaced.
                    summaryNotification.contentIntent =
                        NotificationIntentFactory.getInstance().createContentIntent(
                            context,
                            notificationIntentParameters,
                            summaryNotification.contentIntent,
                        )

                    summaryNotification.deleteIntent =
                        NotificationIntentFactory.getInstance().createDeleteIntent(
                            context,
                            notificationIntentParameters,
                            summaryNotification.deleteIntent,
                        )

                    notificationUtil.displayNotification(
                        context,
                        groupKey,
                        GroupedNotificationsManager.DEFAULT_GROUP_NOTIFICATION_ID,
                        summaryNotification,
                    )
                }
            } else {
                // No entries remain, so the group's summary (tag groupKey, id 0) is removed.
                notificationUtil.cancelNotification(
                    context,
                    groupKey,
                    GroupedNotificationsManager.DEFAULT_GROUP_NOTIFICATION_ID,
                )
            }
        }
    }

    /**
     * Returns the live internal map, so callers see later changes.
     */
    override fun getGroupedNotifications(): Map<String, Map<Pair<String, Int>, PushExtras>> {
        return groupedNotifications
    }

    override fun getPushThreads(groupKey: String): Map<String, PushThread> {
        return pushThreads[groupKey] ?: emptyMap()
    }

    override fun registerGroupNotification(
        notificationId: Int,
        pushExtras: PushExtras?,
    ) {
        // Null extras are ignored and the summary is not redisplayed.
        pushExtras?.let { notification ->
            val groupKey = notification.groupKey

            val threadKey = notification.threadKey
            val threadIdPair = Pair(threadKey, notificationId)

            val threadMap = groupedNotifications[groupKey] ?: LinkedHashMap()
            // Removing before putting moves an existing key to the end. Example: with (a,1),(b,2),
            // re-registering (a,1) gives order (b,2),(a,1), so a's groupDeeplink drives the
            // summary.
            threadMap.remove(threadIdPair)
            threadMap[threadIdPair] = notification
            // Needed when the thread map was newly created above.
            groupedNotifications[groupKey] = threadMap

            displayGroupNotification(groupKey)
        }
    }

    override fun registerNotificationThread(pushExtras: PushExtras) {
        val threadKey = pushExtras.threadKey
        // Extras without a thread key get no PushThread.
        if (threadKey.isNotEmpty()) {
            val groupKey = pushExtras.groupKey
            if (!pushThreads.containsKey(groupKey)) {
                pushThreads[groupKey] = LinkedHashMap()
            }
            if (pushThreads[groupKey]?.containsKey(threadKey) == false) {
                pushThreads[groupKey]?.put(threadKey, PushThread(threadKey))
            }
            // Adds the alert on every call, so registering the same extras twice adds the line
            // twice.
            pushThreads[groupKey]?.get(threadKey)?.addLine(pushExtras.alert)
        }
    }

    override fun unregisterGroupNotification(groupKey: String) {
        groupedNotifications.remove(groupKey)
        if (pushThreads.containsKey(groupKey)) {
            pushThreads.remove(groupKey)
        }
        // The group is gone now, so this cancels its summary unless groupKey is empty.
        displayGroupNotification(groupKey)
    }

    override fun unregisterNotificationThread(
        groupKey: String,
        threadKey: String,
    ) {
        pushThreads[groupKey]?.remove(threadKey)
        // Drops the group entry once its last thread is removed.
        if (pushThreads[groupKey]?.isEmpty() == true) {
            pushThreads.remove(groupKey)
        }

        // Example: group "g" and thread "t" cancel tag "gt" with id 1.
        notificationUtil.cancelNotification(
            context,
            groupKey + threadKey,
            GroupedNotificationsManager.DEFAULT_THREAD_NOTIFICATION_ID,
        )

        // Only the entry whose id equals DEFAULT_THREAD_NOTIFICATION_ID (1) is removed; other ids
        // of that thread stay grouped.
        removeNotificationFromGroupedNotification(groupKey, threadKey)

        displayGroupNotification(groupKey)
    }

    override fun getGroupedNotifications(groupKey: String): Collection<PushExtras> {
        // Live view of the group's entries, or an empty list for an unknown group.
        return groupedNotifications[groupKey]?.values ?: emptyList()
    }

    @VisibleForTesting
    fun getPushThreads(): Map<String, Map<String, PushThread>> {
        return pushThreads
    }

    private fun removeNotificationFromGroupedNotification(
        groupKey: String,
        threadKey: String,
    ) {
        groupedNotifications[groupKey]?.remove(Pair(threadKey, GroupedNotificationsManager.DEFAULT_THREAD_NOTIFICATION_ID))
        if (groupedNotifications[groupKey]?.isEmpty() == true) {
            groupedNotifications.remove(groupKey)
        }
    }

    override fun unregisterGroupNotification(
        groupKey: String,
        threadKey: String,
        notificationId: Int,
    ) {
        // Removes one entry and drops the group once it has none left.
        groupedNotifications[groupKey]?.let { noti ->
            noti.remove(Pair(threadKey, notificationId))
            if (noti.isNotEmpty()) {
                groupedNotifications[groupKey] = noti
            } else {
                groupedNotifications.remove(groupKey)
            }
        }

        // Cancels id 1 under the thread tag whatever notificationId was given.
        notificationUtil.cancelNotification(
            context,
            groupKey + threadKey,
            GroupedNotificationsManager.DEFAULT_THREAD_NOTIFICATION_ID,
        )

        // Redisplays the summary from the remaining entries, or cancels it if none remain.
        displayGroupNotification(groupKey)
    }
}
