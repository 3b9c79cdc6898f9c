package com.norravia.common.location

/**
 * A point on the map, in degrees.
 */
data class MapPosition(val latitude: Double, val longitude: Double)
