/*
 * Forwards checkout analytics to Tracker, but holds back events until a page view has been
 * tracked. Events that arrive earlier wait in a first-in, first-out queue. The first trackPage
 * call sets a flag and flushes the queue in arrival order. After that, events go straight to
 * Tracker.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout.event

import com.norravia.common.util.Tracker

import java.util.LinkedList

import javax.inject.Inject

class CheckoutEventHandlerImpl @Inject constructor(
    private val tracker: Tracker,
) : CheckoutEventHandler {

    /**
     * Set by trackPage and never cleared, so later page views find the queue already empty.
     */
    private var pageViewIsFired = false

    // Events tracked before the page view are held back until the page has been tracked
    private val eventsQueue = LinkedList<Pair<String, Map<String, Any?>?>>()

    private fun fireAllEvents() {
        while (eventsQueue.iterator().hasNext()) {
            eventsQueue.poll()?.let {
                tracker.trackEvent(it.first, it.second)
            }
        }
    }

    private fun startFiringQueuedEvents() {
        pageViewIsFired = true
        fireAllEvents()
    }

    override fun trackEvent(key: String, data: Map<String, Any?>?) {
        if (pageViewIsFired) {
            tracker.trackEvent(key, data)
        } else {
            eventsQueue.add(key to data)
        }
    }

    override fun trackPage(key: String, data: Map<String, Any?>?) {
        tracker.trackPage(key, data)
        startFiringQueuedEvents()
    }
}
