/*
 * Latitude and longitude pair, serializable through kotlinx.serialization and parcelable through
 * the implementation that Parcelize generates.
 */
package com.norravia.delivery.returns.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
) : Parcelable
