/*
 * Builds two complete JobsHomepageData snapshots from the other mock objects. They share
 * categories, recommended ads and recent searches, and both set hasMore to true. The second load
 * differs from the initial one only in its empty article and employer sections.
 */
package com.syletia.jobs.homepage.impl.utils.mocks.homepage.domain

import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedArticles
import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedEmployers
import com.syletia.jobs.homepage.impl.homepage.domain.model.JobsHomepageData
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecentSearches

object JobsHomepageDataMocks {

    /**
     * In top the driver search is the observed copy with id "111", while all keeps the unobserved
     * driver. The analytic search is the same unobserved value in both lists.
     */
    private val recentSearchesWithOneObservedSearch = RecentSearches(
        top = listOf(RecentSearchesMocks.recentSearchDriverObserved, RecentSearchesMocks.recentSearchAnalyticNotObserved),
        all = listOf(RecentSearchesMocks.recentSearchDriverNotObserved, RecentSearchesMocks.recentSearchAnalyticNotObserved)
    )

    val jobsHomepageDataInitialLoad = JobsHomepageData(
        featuredCategories = DomainMocks.featuredCategories,
        recommendedJobAds = RecommendedJobAdMocks.recommendedJobAds,
        featuredArticles = DomainMocks.featuredArticles,
        featuredEmployers = DomainMocks.featuredEmployers,
        recentSearches = recentSearchesWithOneObservedSearch,
        hasMore = true
    )

    /**
     * Uses the empty values of FeaturedArticles and FeaturedEmployers, so only those two sections
     * differ from jobsHomepageDataInitialLoad.
     */
    val jobsHomepageDataSecondLoad = JobsHomepageData(
        featuredCategories = DomainMocks.featuredCategories,
        recommendedJobAds = RecommendedJobAdMocks.recommendedJobAds,
        featuredArticles = FeaturedArticles.empty,
        featuredEmployers = FeaturedEmployers.empty,
        recentSearches = recentSearchesWithOneObservedSearch,
        hasMore = true
    )

}
