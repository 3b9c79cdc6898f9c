package com.norravia.common.data.openapi.extension

import com.norravia.common.data.openapi.Ad

/**
 * "City, District" for the ad's place; the region stands in for a missing city, and the district
 * part is left out when there is none.
 */
fun Ad.getLocationText(): String {
    val city = location.city?.name.orEmpty()
    val first = city.ifEmpty { location.region?.name.orEmpty() }
    val district = location.district?.name?.takeIf { it.isNotEmpty() } ?: return first
    return if (first.isEmpty()) district else "$first, $district"
}
