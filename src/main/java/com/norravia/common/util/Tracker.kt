/*
 * Declares the analytics contract. event and pageview take suspend builders that fill a
 * TrackerData, while trackEvent and trackPage take plain maps, and TrackerEvent listeners can be
 * registered and unregistered. The vararg overloads are default methods that drop null-valued
 * pairs and delegate to the map forms, so an implementation only has to write the map versions.
 */
package com.norravia.common.util

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.TrackerEvent

interface Tracker {

    fun event(name: String, dataBuilder: (suspend TrackerData.() -> Unit)? = null)

    fun pageview(
        name: String,
        afterTrackCallback: (() -> Unit)? = null,
        dataBuilder: (suspend TrackerData.() -> Unit)? = null
    )

    fun registerListener(listener: (TrackerEvent) -> Unit)

    fun unregisterListener(listener: (TrackerEvent) -> Unit)

    fun trackEvent(
        name: String,
        data: Map<String, Any?>? = null,
        touchPointPage: String? = null,
        touchPointButton: String? = null
    )

    /**
     * Example: passing "a" to 1 and "b" to null sends mapOf("a" to 1). An empty vararg sends an
     * empty map, never null.
     */
    fun trackEvent(
        name: String,
        vararg data: Pair<String, Any?>,
        touchPointPage: String? = null,
        touchPointButton: String? = null
    ) = trackEvent(
        name = name,
        data = data.filter { (_, second) -> second != null }.toMap(),
        touchPointPage = touchPointPage,
        touchPointButton = touchPointButton
    )

    fun trackPage(name: String, touchPointPage: String? = null, data: Map<String, Any?>? = null)

    /**
     * touchPointPage comes before the vararg, so it must be given positionally or by name ahead of
     * the pairs.
     */
    fun trackPage(
        name: String,
        touchPointPage: String? = null,
        vararg data: Pair<String, Any?>
    ) {
        trackPage(
            name,
            touchPointPage,
            data.filter { (_, second) -> second != null }.toMap()
        )
    }

    fun trackPage(name: String, data: Map<String, Any?>? = null)

    /**
     * Unlike the overload above, this one passes no touch point and calls the two-argument map
     * form.
     */
    fun trackPage(name: String, vararg data: Pair<String, Any?>) = trackPage(
        name = name,
        data = data.filter { (_, second) -> second != null }.toMap()
    )
}
