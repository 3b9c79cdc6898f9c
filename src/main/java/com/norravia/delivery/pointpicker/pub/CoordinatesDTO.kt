package com.norravia.delivery.pointpicker.pub

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point in degrees as the point picker's public API carries it (e.g. the address to focus the map on).
 */
@Parcelize
data class CoordinatesDTO(
    val latitude: Double,
    val longitude: Double,
) : Parcelable
