package com.norravia.delivery.rebuild.geolocation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point on the map in degrees; Parcelable so that addresses and bounds holding it can travel in an Intent.
 */
@Parcelize
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
) : Parcelable
