/*
 * Contract for a distance in metres between two coordinate types.
 */
package com.norravia.delivery.rebuild.geolocation

import com.norravia.delivery.rebuild.publicApi.ServicePoint

fun interface CalculateDistanceInMeters : (ServicePoint.Coordinates, Coordinates) -> Float
