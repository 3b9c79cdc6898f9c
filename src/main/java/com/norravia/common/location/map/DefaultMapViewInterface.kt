/*
 * A no-op map view: pin and clear calls do nothing, and the click callback starts null.
 */
package com.norravia.common.location.map

object DefaultMapViewInterface : PostAdMapViewInterface {

    override var onMapClicked: (() -> Unit)? = null

    override fun pinLocation(lat: Double, lon: Double, radius: Long?) {
    }

    override fun clearMap() {
    }
}
