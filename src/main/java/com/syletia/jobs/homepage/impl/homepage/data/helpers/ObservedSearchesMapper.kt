/*
 * Turns the observed-searches response into pairs of id and query text, and drops any search that
 * lacks either one.
 */
package com.syletia.jobs.homepage.impl.homepage.data.helpers

import javax.inject.Inject
import com.syletia.jobs.employerprofile.publicprofile.data.model.ObservedEmployersResponse
import com.syletia.jobs.homepage.impl.homepage.domain.model.ObservedSearch
import com.syletia.jobs.homepage.impl.homepage.domain.model.ObservedSearches
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/** The user's observed searches by the text that each searches for (its `query` parameter). */
class ObservedSearchesMapper @Inject constructor() {

    /**
     * Each search's query is read from the JSON value under the "query" key, falling back to the
     * parameter's valueLabel. For example, a value of {"query":"driver"} yields "driver".
     */
    fun map(response: ObservedEmployersResponse?): ObservedSearches = ObservedSearches(
        response?.data.orEmpty().mapNotNull { search ->
            val query = search.parameters?.firstOrNull { it.name == QUERY_KEY }
                ?.let { it.value?.get(QUERY_KEY)?.jsonPrimitive?.contentOrNull ?: it.valueLabel }
            // mapNotNull drops a search whose id or query is null, so the result can be shorter
            // than the response's data.
            if (search.id != null && query != null) ObservedSearch(search.id, query) else null
        }
    )

    private companion object {
        const val QUERY_KEY = "query"
    }
}
