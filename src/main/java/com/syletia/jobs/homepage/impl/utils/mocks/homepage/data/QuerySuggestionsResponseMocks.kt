/*
 * Lists five query suggestions around the text "kierowca" in a fixed order, each tagged with one
 * of two private type strings. The entries step through the optional fields: the first has no
 * category, the next three carry one category, and the last also adds a relevantCategories list.
 * Code that reads suggestions therefore meets each shape once.
 */
package com.syletia.jobs.homepage.impl.utils.mocks.homepage.data

import com.syletia.jobs.homepage.impl.network.rest.models.QuerySuggestion
import com.syletia.jobs.homepage.impl.network.rest.models.QuerySuggestionCategory
import com.syletia.jobs.homepage.impl.network.rest.models.QuerySuggestionsResponse

object QuerySuggestionsResponseMocks {

    /**
     * Private, so only this object refers to the type values by name; each suggestion stores the
     * raw string.
     */
    private const val QUERY_SUGGESTION_TYPE_POPULAR_CATEGORY = "popular_category"
    private const val QUERY_SUGGESTION_TYPE_POPULAR_QUERY = "popular_query"

    /**
     * Three entries use popular_query and two use popular_category. listOf keeps this order, so
     * index 0 is always the entry without a category.
     */
    val querySuggestionsResponse = QuerySuggestionsResponse(
        data = listOf(
            QuerySuggestion(
                type = QUERY_SUGGESTION_TYPE_POPULAR_QUERY,
                query = "kierowca"
            ),
            QuerySuggestion(
                type = QUERY_SUGGESTION_TYPE_POPULAR_QUERY,
                query = "kierownica",
                category = QuerySuggestionCategory("1605", "Akcesoria gamingowe")
            ),
            QuerySuggestion(
                type = QUERY_SUGGESTION_TYPE_POPULAR_QUERY,
                query = "kierowca ce",
                category = QuerySuggestionCategory("4", "Praca")
            ),
            QuerySuggestion(
                type = QUERY_SUGGESTION_TYPE_POPULAR_CATEGORY,
                query = "kierowca kat.b",
                category = QuerySuggestionCategory("4", "Praca")
            ),
            QuerySuggestion(
                type = QUERY_SUGGESTION_TYPE_POPULAR_CATEGORY,
                query = "kierowca c",
                category = QuerySuggestionCategory("2445", "Kierowca"),
                relevantCategories = listOf(
                    QuerySuggestionCategory("4", "Praca")
                )
            )
        )
    )
}
