/*
 * Writes and reads the location and distance entries of a search's filter map, keyed by API
 * parameter name. withLocation and withDistance build a new QueryParam from the old map plus their
 * changes. locationDetails and distance read those entries back, so a value written by one side is
 * found by the other under the same key.
 */
package com.syletia.jobs.homepage.impl.utils

import com.norravia.common.location.Location
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.StringApiParameterField
import com.syletia.jobs.homepage.impl.homepage.domain.model.LocationDetails
import com.syletia.jobs.homepage.impl.homepage.domain.model.QueryParam
import javax.inject.Inject

/** Reads and writes the search bar's location and distance in the search's filters (`city_id`, `district_id`, `region_id`, `distance`). */
class QueryParamsMapper @Inject constructor() {

    /** The filters with [location]'s ids in place of the former ones; without a location, no location and no distance. */
    fun withLocation(queryParam: QueryParam, location: Location?): QueryParam {
        // All three location keys are dropped first, so an old district cannot outlive a new
        // city-only location; a null location also drops distance.
        val details = queryParam.details.orEmpty() - LOCATION_KEYS - (if (location == null) setOf(DISTANCE_KEY) else emptySet())
        val ids = location?.let { listOf(CITY_KEY to it.cityId, DISTRICT_KEY to it.districtId, REGION_KEY to it.regionId) }.orEmpty()
        // Only non-null ids become fields, each labelled with the location's name: cityId "5",
        // districtId null and regionId "2" yield just city_id and region_id. location!! holds
        // because ids is empty when location is null.
        return QueryParam(details + ids.mapNotNull { (key, id) -> id?.let { key to field(key, it, location!!.name) } })
    }

    /**
     * Replaces any earlier distance; the value is also used as its label.
     */
    fun withDistance(queryParam: QueryParam, distance: String): QueryParam =
        QueryParam(queryParam.details.orEmpty() + (DISTANCE_KEY to field(DISTANCE_KEY, distance, distance)))

    fun locationDetails(queryParam: QueryParam): LocationDetails {
        val details = queryParam.details ?: return LocationDetails.emptyLocationDetails
        // Keys are read in LOCATION_KEYS order (city, district, region), so the shown label is the
        // city's if present, else the district's, else the region's.
        val located = LOCATION_KEYS.mapNotNull { details[it] }
        if (located.isEmpty()) return LocationDetails.emptyLocationDetails
        return LocationDetails(
            displayName = located.first().label,
            cityId = details[CITY_KEY]?.value,
            districtId = details[DISTRICT_KEY]?.value,
            regionId = details[REGION_KEY]?.value,
        )
    }

    /**
     * An absent map or distance entry gives an empty string.
     */
    fun distance(queryParam: QueryParam): String = queryParam.details?.get(DISTANCE_KEY)?.value.orEmpty()

    private fun field(key: String, value: String, label: String): ApiParameterField =
        StringApiParameterField(key = key, label = label, value = value)

    private companion object {
        const val CITY_KEY = "city_id"
        const val DISTRICT_KEY = "district_id"
        const val REGION_KEY = "region_id"
        const val DISTANCE_KEY = "distance"
        val LOCATION_KEYS = setOf(CITY_KEY, DISTRICT_KEY, REGION_KEY)
    }
}
