package com.norravia.common.location.map

/**
 * The map of the posting form: it pins the chosen location (with an area circle when a radius is
 * given), clears it, and reports taps through [onMapClicked].
 */
interface PostAdMapViewInterface {
    var onMapClicked: (() -> Unit)?

    fun pinLocation(lat: Double, lon: Double, radius: Long?)

    fun clearMap()
}
