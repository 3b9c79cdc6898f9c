/*
 * Maps a service point to a search result, with the street as the title and the city and county as
 * details.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker

import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import com.norravia.delivery.sellerconfirmation.inputpage.search.SearchResult

/**
 * A missing street gives an empty title, and a null city or county is skipped before the comma
 * join.
 */
internal fun ServicePoint.toSearchResult() = SearchResult(
    title = this.attributes.address?.street.orEmpty(),
    details = listOfNotNull(this.attributes.address?.city, this.attributes.address?.county).joinToString(", ")
)
