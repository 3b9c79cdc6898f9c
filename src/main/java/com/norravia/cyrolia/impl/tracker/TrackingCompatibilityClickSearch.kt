/*
 * Sends only the first event it is asked for: a private flag is set before tracking and blocks
 * every later call, whatever its name, because nothing here resets it.
 */
package com.norravia.cyrolia.impl.tracker

import com.solrarel.clm.clm_android_ninja_base.Ninja

object TrackingCompatibilityClickSearch {
    private var hasAlreadyTracked: Boolean = false

    fun trackEvent(eventName: String, trackingParameters: Map<String, @JvmSuppressWildcards Any> = mutableMapOf()) {
        if (!hasAlreadyTracked) {
            hasAlreadyTracked = true
            Ninja.trackEvent(eventName, trackingParameters)
        }
    }
}
