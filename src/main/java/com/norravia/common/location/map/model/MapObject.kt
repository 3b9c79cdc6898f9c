/*
 * Carries the data for one map display: a LatLng center, circle radius, zoom, optional marker
 * title and content, and a showMode that lint checks against the four MAP_SHOW constants through
 * the IntDef ShowMode. Both classes are Parcelable, so instances can travel in a Bundle or Intent.
 */
package com.norravia.common.location.map.model

import android.os.Parcelable
import androidx.annotation.IntDef
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapObject(
    val position: LatLng,
    val circleRadius: Int = 0,
    val zoom: Int = 0,
    val markerTitle: String? = null,
    val markerContent: String? = null,
    @ShowMode val showMode: Int = MAP_SHOW_POINT_NONE
) : Parcelable {

    @Parcelize
    data class LatLng(
        val latitude: Double,
        val longitude: Double
    ) : Parcelable

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        value = [
            MAP_SHOW_POINT_NONE,
            MAP_SHOW_POINT_ONLY,
            MAP_SHOW_CIRCLE_ONLY,
            MAP_SHOW_POINT_AND_CIRCLE
        ]
    )
    annotation class ShowMode

    companion object {
        const val MAP_SHOW_POINT_NONE = 0
        const val MAP_SHOW_POINT_ONLY = 1
        const val MAP_SHOW_CIRCLE_ONLY = 2
        const val MAP_SHOW_POINT_AND_CIRCLE = 3
    }
}
