package com.norravia.common.location

/**
 * How precise a [Location] is: the most specific id it holds.
 */
enum class LocationType { District, City, Region, Empty }
