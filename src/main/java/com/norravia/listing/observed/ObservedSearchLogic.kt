/*
 * Contract for mapping optional external search parameters to API fields keyed by string, and for
 * restoring search fields from an observed search.
 */
package com.norravia.listing.observed

import com.norravia.common.parameter.ApiParameterField
import com.norravia.listing.SearchParam
import com.norravia.listing.observed.search.ObservedSearch

interface ObservedSearchLogic {
    fun convertFieldsValuesFromExternalParams(externalParams: List<SearchParam<*>>?): Map<String, ApiParameterField>
    fun restoreSearchFieldsFromObservedSearch(observedSearch: ObservedSearch)
}
