/*
 * Holds a map's bounding corners, defaulting to the whole world, plus a mutable direct-location
 * switch.
 */
package com.norravia.common.location

class CountryMapConfig(
    val leftTopPosition: MapPosition = MapPosition(latitude = 90.0, longitude = -180.0),
    val rightBottomPosition: MapPosition = MapPosition(latitude = -90.0, longitude = 180.0),

    // direct location
    var isDirectLocationEnabled: Boolean = false
)
