/*
 * Wraps observed searches and looks them up by exact search name.
 */
package com.syletia.jobs.homepage.impl.homepage.domain.model

data class ObservedSearches(
    val observedSearchesList: List<ObservedSearch>,
) {
    companion object {
        val emptyObject: ObservedSearches
            get() = ObservedSearches(emptyList())
    }

    /**
     * Exact, case-sensitive match; false for an empty list.
     */
    fun isSearchInObservedSearches(searchName: String): Boolean =
        observedSearchesList.any { it.searchName == searchName }

    /**
     * Gives the first match if names repeat, null if none matches.
     */
    fun getObservedSearchFromName(searchName: String): ObservedSearch? =
        observedSearchesList.find { it.searchName == searchName }
}
