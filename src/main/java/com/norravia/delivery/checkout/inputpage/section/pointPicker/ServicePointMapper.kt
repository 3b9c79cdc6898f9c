/*
 * Turns a ServicePoint into a SearchResult whose title is the street and whose description joins
 * city and county.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker

import com.norravia.delivery.checkout.inputpage.search.SearchResult
import com.norravia.delivery.sectionflow.api.models.response.ServicePoint

internal fun ServicePoint.toSearchResult(): SearchResult {
    val address = attributes.address
    val streetLine: String = address?.street.orEmpty()
    // Null parts drop out, so city "Bergen" with no county gives "Bergen" with no comma, and
    // neither part gives an empty string.
    val locationLine: String = listOfNotNull(
        address?.city,
        address?.county
    ).joinToString(", ")

    return SearchResult(
        title = streetLine,
        description = locationLine
    )
}
