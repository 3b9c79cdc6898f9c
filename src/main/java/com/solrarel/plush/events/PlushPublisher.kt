/*
 * Holds four process-wide listener sets and fans events out to them. Callers subscribe or
 * unsubscribe listeners by kind. Library code calls the internal publish methods, and each one
 * invokes every listener in its matching set. A PushEventListener goes into three sets at once, so
 * it hears opened, received and dismissed events alike.
 */
package com.solrarel.plush.events

import com.solrarel.plush.events.listeners.PlushLogListener
import com.solrarel.plush.events.listeners.PushDismissedListener
import com.solrarel.plush.events.listeners.PushEventListener
import com.solrarel.plush.events.listeners.PushOpenedListener
import com.solrarel.plush.events.listeners.PushReceivedListener
import com.solrarel.plush.model.PushExtras

object PlushPublisher {

    /**
     * Membership follows the listener's equals and hashCode. Subscribing the same listener twice
     * keeps one entry, so it is called once per event.
     */
    private val plushLogListeners = hashSetOf<PlushLogListener>()

    private val pushOpenedListeners = hashSetOf<PushOpenedListener>()

    private val pushReceivedListeners = hashSetOf<PushReceivedListener>()

    private val pushDismissedListeners = hashSetOf<PushDismissedListener>()

    fun subscribeLogListener(listener: PlushLogListener) {
        plushLogListeners.add(listener)
    }

    fun subscribePushDismissedListener(listener: PushDismissedListener) {
        pushDismissedListeners.add(listener)
    }

    fun subscribePushEventListener(listener: PushEventListener) {
        // All three adds happen separately, so a later call to only one of the single-kind
        // unsubscribe methods leaves the listener in the other two sets.
        subscribePushOpenListener(listener)
        subscribePushReceivedListener(listener)
        subscribePushDismissedListener(listener)
    }

    fun subscribePushOpenListener(listener: PushOpenedListener) {
        pushOpenedListeners.add(listener)
    }

    fun subscribePushReceivedListener(listener: PushReceivedListener) {
        pushReceivedListeners.add(listener)
    }

    fun unsubscribeLogListener(listener: PlushLogListener) {
        plushLogListeners.remove(listener)
    }

    fun unsubscribePushDismissedListener(listener: PushDismissedListener) {
        pushDismissedListeners.remove(listener)
    }

    fun unsubscribePushEventListener(listener: PushEventListener) {
        unsubscribePushOpenListener(listener)
        unsubscribePushReceivedListener(listener)
        unsubscribePushDismissedListener(listener)
    }

    fun unsubscribePushOpenListener(listener: PushOpenedListener) {
        pushOpenedListeners.remove(listener)
    }

    fun unsubscribePushReceivedListener(listener: PushReceivedListener) {
        pushReceivedListeners.remove(listener)
    }

    internal fun publishErrorLogEvent(stackTrace: String, methodName: String, errorName: String) {
        // HashSet iteration order is unspecified, so listeners cannot rely on being called in
        // subscription order.
        plushLogListeners.forEach { it.onTrackError(stackTrace, methodName, errorName) }
    }

    internal fun publishPushDismissedEvent(notificationId: Int, pushExtras: PushExtras) {
        // If a listener throws, the exception leaves this loop, and any listeners not yet reached
        // miss that event.
        pushDismissedListeners.forEach { it.onPushDismissedEvent(notificationId, pushExtras) }
    }

    internal fun publishPushOpenEvent(notificationId: Int, pushExtras: PushExtras) {
        pushOpenedListeners.forEach { it.onPushOpenedEvent(notificationId, pushExtras) }
    }

    internal fun publishPushReceivedEvent(pushExtras: PushExtras) {
        pushReceivedListeners.forEach { it.onPushReceivedEvent(pushExtras) }
    }
}
