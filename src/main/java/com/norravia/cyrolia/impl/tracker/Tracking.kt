/*
 * Sends one of two event names with the same parameters: the editing name when isEditing is true,
 * and the main name otherwise.
 */
package com.norravia.cyrolia.impl.tracker

import com.solrarel.clm.clm_android_ninja_base.Ninja

internal object Tracking {

    fun trackEventOrEditEvent(
        isEditing: Boolean,
        mainEvent: String,
        editEvent: String,
        trackingParameters: Map<String, @JvmSuppressWildcards Any> = mutableMapOf(),
    ) {
        if (isEditing) {
            Ninja.trackEvent(editEvent, trackingParameters)
        } else {
            Ninja.trackEvent(mainEvent, trackingParameters)
        }
    }
}
