/*
 * Map position with zoom level, coordinates and a radius, serializable and passable between
 * Android components as a Parcelable.
 */
package com.norravia.common.data.openapi

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MapLocation(
    val zoom: Int = 13, val lat: Float = 0f, val lon: Float = 0f, val radius: Float = 0f,
    val isShowDetailed: Boolean = false
) : Parcelable {

    /**
     * True only when radius is exactly 0f, as by default; it is computed on each read, so it is
     * not written to the parcel.
     */
    @IgnoredOnParcel
    val isAccurate: Boolean
        get() = radius == 0f

}
