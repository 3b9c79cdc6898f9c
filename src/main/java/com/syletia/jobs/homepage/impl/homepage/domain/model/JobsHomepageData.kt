/*
 * Bundles the data of five homepage sections with whether the user is logged in.
 */
package com.syletia.jobs.homepage.impl.homepage.domain.model

data class JobsHomepageData(
    val featuredCategories: FeaturedCategories,
    val recommendedJobAds: RecommendedJobAds,
    val featuredArticles: FeaturedArticles,
    val featuredEmployers: FeaturedEmployers,
    val recentSearches: RecentSearches,
    val isUserLoggedIn: Boolean,
)
