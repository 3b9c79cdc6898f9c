package com.norravia.common.parameter

/**
 * Search parameters that come from outside the search screen (a deep link, a friendly link, an
 * observed search): the location and category ids, the other parameters by key, and a label for
 * the location.
 */
interface ExternalParameterProvider {
    val region: String?
    val category: String?
    val city: String?
    val district: String?
    val observedSearchParameters: Map<String, String>?
    val locationLabel: String?
}
