package com.norravia.listing.usecase

import com.norravia.common.parameter.ApiParameterField
import com.norravia.listing.AdListModel

/**
 * One page of a search: the ads, the parameters that the search was made with (first page only) and the HTTP
 * parameters that they gave.
 */
data class SearchResultWithParameters(
    val searchResult: AdListModel,
    val parameters: Map<String, ApiParameterField>? = null,
    val stateMap: Map<String, ApiParameterField> = emptyMap(),
) {
    val adList: AdListModel get() = searchResult
}
