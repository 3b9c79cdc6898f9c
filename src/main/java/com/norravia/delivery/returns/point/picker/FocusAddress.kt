/*
 * Parcelable pair of an address text and its map coordinates.
 */
package com.norravia.delivery.returns.point.picker

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class FocusAddress(
    val address: String,
    val coordinates: LatLng,
) : Parcelable
