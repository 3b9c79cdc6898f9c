package com.syletia.jobs.homepage.impl.homepage.domain.model

import com.norravia.common.parameter.ApiParameterField
import com.syletia.jobs.common.jobad.models.JobAdCategoryType
import com.syletia.jobs.common.jobad.models.JobAdSalaryIncome
import com.syletia.jobs.common.jobad.models.JobAdSalaryPeriod

/** A subcategory of the jobs category that the homepage lists; one with subcategories opens the category picker. */
data class FeaturedCategory(val id: String, val name: String, val hasSubcategories: Boolean)

/** An article of the jobs site that the homepage features; a tap opens its [url]. */
data class FeaturedArticle(val title: String, val description: String?, val imageUrl: String?, val url: String)

/** An employer that the homepage features; a tap opens its profile by [uuid] and [id]. */
data class FeaturedEmployer(val uuid: String, val id: Int, val name: String, val logoUrl: String?, val numberOfJobAds: Int)

data class RecommendedJobAds(val recommendedJobAdsList: List<RecommendedJobAd>)

data class RecommendedJobAd(
    val id: String,
    val title: String,
    val description: String?,
    val userCompanyName: String?,
    val userLogo: String?,
    val isTop: Boolean,
    val isObserved: Boolean,
    val jobAdCategoryType: JobAdCategoryType,
    val recommendedJobAdFormattedDetails: RecommendedJobAdFormattedDetails,
    val categoryId: String? = null,
    val campaignSource: String? = null,
)

data class RecommendedJobAdFormattedDetails(
    val locationText: String?,
    val salaryText: String?,
    val salaryIncome: JobAdSalaryIncome,
    val salaryPeriod: JobAdSalaryPeriod,
    val contractTypeText: String?,
    val workingHoursText: String?,
    val isUaFlag: Boolean,
    val adDateString: String,
    val paramsTextList: List<String>?,
)

/** The user's recent searches, newest first. */
data class RecentSearches(val recentSearchesList: List<RecentSearch>)

/** A recent search: its text ([label]), its filters and, once saved, the observed search that holds it. */
data class RecentSearch(
    val label: String,
    val categoryId: String?,
    val params: Map<String, ApiParameterField>,
    val isObserved: Boolean,
    val observedSearchId: String?,
)

/** A saved (observed) search: its id and the text that it searches for. */
data class ObservedSearch(val id: String, val searchName: String)

/** The location that the search bar filters by, with its distance. */
data class LocationDetails(val displayName: String, val cityId: String?, val districtId: String?, val regionId: String?) {
    companion object {
        val emptyLocationDetails: LocationDetails
            get() = LocationDetails("", null, null, null)
    }
}

/** The search's filters, by parameter key; null while none is set. */
data class QueryParam(val details: Map<String, ApiParameterField>?) {
    companion object {
        val emptyQueryParams: QueryParam
            get() = QueryParam(null)
    }
}

data class SuggestedSearchCategory(val id: String, val name: String)

/** A query that the suggestions service offers for the typed text, with the category that it suggests. */
data class SuggestedSearch(val query: String, val category: SuggestedSearchCategory?)

data class SuggestedSearches(val suggestedSearchesList: List<SuggestedSearch>) {
    companion object {
        val emptySuggestedSearches: SuggestedSearches
            get() = SuggestedSearches(emptyList())
    }
}
