@file:JvmName("LocationKt")

package com.norravia.common.location

// The most specific non-empty id decides the type: district, then city, then region.
val Location.type: LocationType
    get() = when {
        districtId.isNullOrEmpty().not() -> LocationType.District
        cityId.isNullOrEmpty().not() -> LocationType.City
        regionId.isNullOrEmpty().not() -> LocationType.Region
        else -> LocationType.Empty
    }

/**
 * Empty means no non-empty district, city or region id, even when name or coordinates are set.
 */
val Location.isEmpty: Boolean
    get() = type == LocationType.Empty

/**
 * A null receiver counts as empty too.
 */
fun Location?.isNullOrEmpty(): Boolean = this == null || isEmpty

fun emptyLocation(): Location = Location()

/**
 * A suggested place as a chosen location: its city and district as the name, its wider area
 * (county, region) as the details.
 */
fun LocationSuggestion.toLocation(): Location = Location(
    name = shortText.orEmpty(),
    cityId = cityId,
    districtId = districtId,
    regionId = regionId,
    details = text,
    latitude = latitude?.toString(),
    longitude = longitude?.toString(),
    zoom = zoomLevel ?: 0,
    radius = radius,
)
