/*
 * Maps a City to a SearchResult row, with the city name as title and its county as subtitle.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker

import com.norravia.delivery.sectionflow.api.models.response.City
import com.norravia.delivery.checkout.inputpage.search.SearchResult

internal fun City.toSearchResult() =
    SearchResult(
        title = cityName,
        subtitle = countyName
    )
