package com.solrarel.plush.push

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.solrarel.plush.layout.PushThread
import com.solrarel.plush.model.PushExtras

import kotlin.Pair

/**
 * Manager class used to handle the group notification flow.
 */
interface GroupedNotificationsManager {
    /**
     * Lazily created process-wide instance; the first caller's context is kept for every later
     * caller, and creation is not synchronized.
     */
    companion object {
        private var instance: GroupedNotificationsManager? = null
        fun getInstance(context: Context): GroupedNotificationsManager {
            if (instance == null) {
                instance = GroupedNotificationsManagerImpl(context)
            }
            return instance!!
        }

        /**
         * Replaces the shared instance so tests can inject a fake; later getInstance calls return
         * it.
         */
        @VisibleForTesting
        fun setInstance(instance: GroupedNotificationsManager) {
            this.instance = instance
        }

        /**
         * The summary notification is always posted under id 0 with the group key as its tag.
         */
        const val DEFAULT_GROUP_NOTIFICATION_ID = 0
        /**
         * Thread notifications are cancelled under id 1 with tag groupKey + threadKey.
         */
        const val DEFAULT_THREAD_NOTIFICATION_ID = 1
    }

    /**
     * Method used to display the group notification.
     * @param groupKey The key of the group notification
     */
    fun displayGroupNotification(groupKey: String)

    /**
     * Returns all the Notifications assigned to the group.
     */
    fun getGroupedNotifications(): Map<String, Map<Pair<String, Int>, PushExtras>>

    /**
     * Returns all the Notification threads assigned to the group.
     */
    fun getPushThreads(groupKey: String): Map<String, PushThread>

    /**
     * Register a push notification to a group.
     * @param notificationId The id of the notification being registered.
     * @param pushExtras The push extras interface to be registered
     */
    fun registerGroupNotification(notificationId: Int, pushExtras: PushExtras?)

    /**
     * Register a push notification to its thread.
     * @param pushExtras The push extras interface assigned to this thread
     */
    fun registerNotificationThread(pushExtras: PushExtras)

    /**
     * Clears a whole notification group.
     * @param groupKey the notification group id to clear
     */
    fun unregisterGroupNotification(groupKey: String)

    /**
     * Clears a whole notification thread.
     * @param groupKey the notification group id to clear
     * @param threadKey the notification thread id to clear
     */
    fun unregisterNotificationThread(groupKey: String, threadKey: String)

    /**
     * Clears a notification.
     * @param groupKey the notification group id to clear
     * @param threadKey the notification thread id to clear
     * @param notificationId the notification id to clear
     */
    fun unregisterGroupNotification(groupKey: String, threadKey: String, notificationId: Int)

    /**
     * Returns all the Notifications assigned to the group.
     * @param groupKey The key of the group notification
     */
    fun getGroupedNotifications(groupKey: String): Collection<PushExtras>
}
