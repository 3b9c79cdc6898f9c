/*
 * Mapping and geometry helpers for FocusAddress. A DTO is copied into the domain model with a Maps
 * LatLng, and a service point's distance from a focus address is measured in meters.
 */
@file:JvmName("FocusAddressKt")

package com.norravia.delivery.pointpicker.domain.models

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.norravia.delivery.pointpicker.pub.FocusAddressDTO
import com.norravia.delivery.pointpicker.pub.ServicePointUnified

fun FocusAddressDTO.toFocusAddress(): FocusAddress =
    FocusAddress(
        address = address,
        coordinates = LatLng(
            coordinates.latitude,
            coordinates.longitude
        )
    )

fun ServicePointUnified.distanceTo(focusAddress: FocusAddress): Float {
    val floatArray = FloatArray(1)

    // distanceBetween writes the distance in meters into the first element of the results array.
    Location.distanceBetween(
        focusAddress.coordinates.latitude,
        focusAddress.coordinates.longitude,
        coordinates.latitude,
        coordinates.longitude,
        floatArray
    )

    return floatArray.firstOrNull() ?: 0f
}
