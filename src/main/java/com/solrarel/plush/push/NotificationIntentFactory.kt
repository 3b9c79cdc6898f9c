package com.solrarel.plush.push

import android.app.PendingIntent
import android.content.Context

import androidx.annotation.VisibleForTesting

import com.solrarel.plush.model.PushExtras

/**
 * Interface responsible for determining what PendingIntents will be assigned to the Notification Content/Delete intent.
 */
interface NotificationIntentFactory {
    companion object {
        private var instance: NotificationIntentFactory? = null
        /**
         * Lazily created shared instance; creation is not synchronized.
         */
        fun getInstance(): NotificationIntentFactory {
            if (instance == null) {
                instance = NotificationIntentFactoryImpl()
            }
            return instance!!
        }

        /**
         * Swaps the shared instance, letting tests inject a stub for the manager's intent
         * wrapping.
         */
        @VisibleForTesting
        fun setInstance(instance: NotificationIntentFactory) {
            this.instance = instance
        }
    }

    /**
     * Method used to determine what Pending Intent will be assigned to the Notification Content Intent.
     * The implementation should follow this approach:
     * 1. If the [existingIntent] is null: use one of the provided constructors below.
     * 2. If the [existingIntent] is not null. Use the [existingIntent] constructor.
     *
     *
     * The available constructors are listed below
     * Broadcast -> PendingIntent.getBroadcast
     * Activity -> PendingIntent.getActivity
     * @param [context] The activity context that will be used to build the PendingIntent
     * @param [notificationIntentParameters] Various fields used to build the current notification.
     * @param [existingIntent] Pending intent assigned to the original notification.
     * @param [pushExtras] The push data assigned to this notification.
     * @return PendingIntent a new PendingIntent to be assigned to the notification builder.
     */
    fun createContentIntent(
        context: Context?,
        notificationIntentParameters: NotificationIntentParameters,
        existingIntent: PendingIntent?,
        pushExtras: PushExtras? = null,
    ): PendingIntent

    /**
     * Method used to determine what Pending Intent will be assigned to the Notification Delete/Dismiss Intent.
     * The implementation should follow this approach:
     * 1. If the [existingIntent] is null: use one of the provided constructors below.
     * 2. If the [existingIntent] is not null. Use the [existingIntent] constructor.
     *
     *
     * The available constructors are listed below
     * Broadcast -> PendingIntent.getBroadcast
     * Activity -> PendingIntent.getActivity
     * @param [context] The activity context that will be used to build the PendingIntent
     * @param [notificationIntentParameters] Various fields used to build the current notification.
     * @param [existingIntent] Pending intent assigned to the original notification.
     * @param [pushExtras] The push data assigned to this notification.
     * @return PendingIntent a new PendingIntent to be assigned to the notification builder.
     */
    fun createDeleteIntent(
        context: Context?,
        notificationIntentParameters: NotificationIntentParameters,
        existingIntent: PendingIntent?,
        pushExtras: PushExtras? = null,
    ): PendingIntent
}
