/*
 * Two base recent searches, driver and analytic, each with an observed twin made by data-class
 * copy. Only the unobserved bases go into recentSearchList and recentSearches. Their query2 params
 * come from RecentSearchParamsMocks, so changing those params changes these values too.
 */
package com.syletia.jobs.homepage.impl.utils.mocks.homepage.domain

import com.syletia.jobs.homepage.impl.homepage.domain.model.QueryParam
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecentSearch
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecentSearches
import com.syletia.jobs.homepage.impl.homepage.domain.model.SearchQuery
import com.syletia.jobs.homepage.impl.utils.mocks.homepage.data.RecentSearchParamsMocks

object RecentSearchesMocks {

    /**
     * locationId 100 matches DomainMocks.locationDetails. The positional null fills the eighth
     * parameter, and query2 wraps the third element of searchParamsDriver.
     */
    val recentSearchDriverNotObserved = RecentSearch(
        query = "kierowca",
        locationProximity = 3,
        locationName = "Warszawa, Sluzewiec",
        distance = "0",
        categoryId = "12",
        privateLabelId = 10,
        locationId = 100,
        null,
        query2 = SearchQuery(
            query = "kierowca",
            params = QueryParam(
                RecentSearchParamsMocks.searchParamsDriver.third
            )
        ),
        isObserved = false,
        observedSearchId = null
    )

    /**
     * copy keeps every other field, including the same query2 instance, and sets observedSearchId
     * to ObservedSearchMocks.observedSearchDriver's id.
     */
    val recentSearchDriverObserved = recentSearchDriverNotObserved.copy(
        isObserved = true,
        observedSearchId = "111"
    )

    /**
     * Differs from the driver search in its query text, its null locationId and its params, which
     * come from searchParamsAnalytic.
     */
    val recentSearchAnalyticNotObserved = RecentSearch(
        query = "analityk",
        locationProximity = 3,
        locationName = "Warszawa, Sluzewiec",
        distance = "0",
        categoryId = "12",
        privateLabelId = 10,
        locationId = null,
        null,
        query2 = SearchQuery(
            query = "analityk",
            params = QueryParam(
                RecentSearchParamsMocks.searchParamsAnalytic.third
            )
        ),
        isObserved = false,
        observedSearchId = null
    )

    /**
     * "112" equals ObservedSearchMocks.observedSearchAnalytic's id.
     */
    val recentSearchAnalyticObserved = recentSearchAnalyticNotObserved.copy(
        isObserved = true,
        observedSearchId = "112"
    )

    /**
     * Holds only the unobserved versions, so recentSearches below has no observed entry, and top
     * and all are the same list instance.
     */
    val recentSearchList = listOf(
        recentSearchDriverNotObserved,
        recentSearchAnalyticNotObserved
    )

    val recentSearches = RecentSearches(
        top = recentSearchList,
        all = recentSearchList
    )


}
