/*
 * Maps an API City to a search result row, showing the city name as the title and the county as
 * the subtitle.
 */
package com.norravia.delivery.checkout.inputpage.section.personalDetails.cityPicker

import com.norravia.delivery.checkout.inputpage.search.SearchResult
import com.norravia.delivery.sectionflow.api.models.response.City

internal fun City.toSearchResult() =
    SearchResult(
        title = cityName,
        subtitle = countyName
    )
