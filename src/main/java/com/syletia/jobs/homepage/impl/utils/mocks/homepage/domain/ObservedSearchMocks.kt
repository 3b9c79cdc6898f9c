/*
 * Two observed searches whose ids "111" and "112" are the observedSearchId values of the observed
 * copies in RecentSearchesMocks.
 */
package com.syletia.jobs.homepage.impl.utils.mocks.homepage.domain

import com.syletia.jobs.homepage.impl.homepage.domain.model.ObservedSearch
import com.syletia.jobs.homepage.impl.homepage.domain.model.ObservedSearches

object ObservedSearchMocks {
    val observedSearchDriver = ObservedSearch(id = "111", query = "kierowca")
    val observedSearchAnalytic = ObservedSearch(id = "112", query = "analityk")
    /**
     * Contains only the driver search, so the analytic search is absent from this list.
     */
    val observedSearches = ObservedSearches(observedSearches = listOf(observedSearchDriver))
}
