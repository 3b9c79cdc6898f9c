/*
 * Process-wide event hub with two listener sets: token listeners get ready, created, updated and
 * error events, and message listeners get message events. Each publish call invokes every
 * subscribed listener synchronously on the caller's thread. The order is the unspecified HashSet
 * iteration order. Because both are sets, subscribing the same listener twice leaves a single
 * entry, so it is called once.
 */
package com.solrarel.plush.fcm.events

import android.content.Context
import android.os.Bundle
import com.solrarel.plush.fcm.events.listeners.FcmMessageListener
import com.solrarel.plush.fcm.events.listeners.FcmTokenListener

object PlushFcmPublisher {
    private val fcmTokenListeners: MutableSet<FcmTokenListener> = HashSet()
    private val fcmMessageListeners: MutableSet<FcmMessageListener> = HashSet()

    internal fun publishFcmTokenReadyEvent(context: Context, token: String) {
        // Listeners must not subscribe or unsubscribe from inside a callback, since the set is
        // being iterated here.
        for (listener in fcmTokenListeners) {
            listener.onTokenReadyEvent(context, token)
        }
    }

    internal fun publishFcmTokenUpdatedEvent(context: Context, token: String) {
        for (listener in fcmTokenListeners) {
            listener.onTokenUpdatedEvent(context, token)
        }
    }

    internal fun publishFcmTokenCreatedEvent(context: Context, token: String) {
        for (listener in fcmTokenListeners) {
            listener.onTokenCreatedEvent(context, token)
        }
    }

    /**
     * Error events reach token listeners, because there is no separate error listener set; callers
     * pass a readable message as stackTrace.
     */
    internal fun publishFcmErrorEvent(stackTrace: String, methodName: String, errorName: String) {
        for (listener in fcmTokenListeners) {
            listener.onFcmErrorEvent(stackTrace, methodName, errorName)
        }
    }

    fun publishFcmMessageEvent(context: Context, data: Bundle) {
        for (listener in fcmMessageListeners) {
            listener.onFcmMessageEvent(context, data)
        }
    }

    fun subscribeFcmTokenListener(listener: FcmTokenListener) {
        fcmTokenListeners.add(listener)
    }

    fun subscribeFcmMessageListener(listener: FcmMessageListener) {
        fcmMessageListeners.add(listener)
    }

    fun unsubscribeFcmTokenListener(listener: FcmTokenListener) {
        // Removing a listener that was never subscribed has no effect.
        fcmTokenListeners.remove(listener)
    }

    fun unsubscribeFcmMessageListener(listener: FcmMessageListener) {
        fcmMessageListeners.remove(listener)
    }
}
