/*
 * Builds recent searches from the history's query strings. It looks up each query's stored filters
 * through paramsOf and matches the query's text against the observed searches.
 */
package com.syletia.jobs.homepage.impl.homepage.data.helpers

import javax.inject.Inject
import com.norravia.common.parameter.ApiParameterField
import com.syletia.jobs.homepage.impl.homepage.domain.model.ObservedSearches
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecentSearch
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecentSearches

/** The search history's queries as recent searches, each marked observed where an observed search holds its text. */
class RecentSearchesMapper @Inject constructor() {

    /**
     * Blank queries are dropped and the order of the rest is kept. A query with no stored filters
     * gets an empty params map and a null categoryId.
     */
    fun map(
        queries: List<String>,
        paramsOf: (String) -> Map<String, ApiParameterField>?,
        observedSearches: ObservedSearches,
    ): RecentSearches = RecentSearches(
        queries.filter { it.isNotBlank() }.map { query ->
            val params = paramsOf(query).orEmpty()
            // isObserved and observedSearchId come from two lookups on the same text. categoryId
            // is the value of the category_id filter when one is stored.
            RecentSearch(
                label = query,
                categoryId = params[CATEGORY_KEY]?.value,
                params = params,
                isObserved = observedSearches.isSearchInObservedSearches(query),
                observedSearchId = observedSearches.getObservedSearchFromName(query)?.id,
            )
        }
    )

    private companion object {
        const val CATEGORY_KEY = "category_id"
    }
}
