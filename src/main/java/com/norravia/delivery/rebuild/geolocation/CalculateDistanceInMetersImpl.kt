/*
 * Builds the distance function on Android's Location.distanceBetween, which writes its result into
 * a caller-supplied array instead of returning it.
 */
@file:JvmName("CalculateDistanceInMetersKt")

package com.norravia.delivery.rebuild.geolocation

import android.location.Location
import com.norravia.delivery.rebuild.publicApi.ServicePoint

internal fun CalculateDistanceInMetersImpl(): CalculateDistanceInMeters = CalculateDistanceInMeters{
    pointCoordinates: ServicePoint.Coordinates,
    coordinates: Coordinates,
    ->
    val floats = FloatArray(1)
    Location.distanceBetween(
        pointCoordinates.latitude,
        pointCoordinates.longitude,
        coordinates.latitude,
        coordinates.longitude,
        floats,
    )
    floats.single()
}
