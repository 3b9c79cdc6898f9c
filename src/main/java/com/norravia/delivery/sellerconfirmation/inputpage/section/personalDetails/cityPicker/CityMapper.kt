package com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker

import com.norravia.delivery.sectionflow.api.models.response.City
import com.norravia.delivery.sellerconfirmation.inputpage.search.SearchResult

/**
 * Maps a city to a search row: city name as the main line, county name as the subtitle.
 */
fun City.toSearchResult() =
    SearchResult(
        mainName = cityName,
        subTitle = countyName
    )
