package com.norravia.listing.favorites.search

import com.norravia.common.parameter.ApiParameterField
import com.norravia.listing.SearchParam

/**
 * Turns an observed search's parameters into the search screen's fields.
 */
interface ObservedSearchLogic {
    /**
     * Builds a map keyed by field name from the given search params; the list may be null.
     */
    fun convertFieldsValuesFromExternalParams(externalParams: List<SearchParam<*>>?): Map<String, ApiParameterField>

    /**
     * Sets the current search's fields to those of [observedSearch].
     */
    fun restoreSearchFieldsFromObservedSearch(observedSearch: ObservedSearch)
}
