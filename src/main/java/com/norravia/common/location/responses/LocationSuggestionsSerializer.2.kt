package com.norravia.common.location.responses

import com.norravia.common.location.LocationSuggestion

/**
 * Null and empty strings are both dropped, so joining never yields stray ", " separators;
 * all-empty input gives an empty list.
 */
private fun listOfNotNullOrEmpty(vararg elements: String?): List<String> =
    buildList { elements.forEach { if (!it.isNullOrEmpty()) add(it) } }

/**
 * A null data list maps to an empty list. Coordinates prefer the district and fall back to the
 * city, each axis separately.
 */
internal fun LocationSuggestionResponse.toLocationSuggestion(): List<LocationSuggestion> =
    data?.map { data ->
        LocationSuggestion(
            // County is left out when it repeats the city name
            listOfNotNullOrEmpty(
                data.county?.name.takeIf { it != data.city?.name },
                data.region?.name
            ).joinToString(", "),
            data.district?.lon ?: data.city?.lon,
            data.district?.lat ?: data.city?.lat,
            districtId = data.district?.id,
            regionId = data.region?.id,
            isSuggestion = true,
            cityId = data.city?.id,
            shortText = (listOfNotNullOrEmpty(data.city?.name, data.district?.name)).joinToString(", ")
        )
    } ?: emptyList()
