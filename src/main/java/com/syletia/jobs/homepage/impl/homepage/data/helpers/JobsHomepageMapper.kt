package com.syletia.jobs.homepage.impl.homepage.data.helpers

import javax.inject.Inject
import com.norravia.common.category.model.Category
import com.norravia.common.data.openapi.Ad
import com.syletia.jobs.common.jobad.models.JobAdCategoryType
import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedArticle
import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedArticles
import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedCategories
import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedCategory
import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedEmployer
import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedEmployers
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecommendedJobAd
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecommendedJobAdFormattedDetails
import com.syletia.jobs.homepage.impl.homepage.domain.model.SuggestedSearch
import com.syletia.jobs.homepage.impl.homepage.domain.model.SuggestedSearchCategory
import com.syletia.jobs.homepage.impl.homepage.domain.model.SuggestedSearches
import com.syletia.jobs.homepage.impl.network.rest.FeaturedResponse
import com.syletia.jobs.homepage.impl.network.rest.QuerySuggestionsResponse

/** Maps the homepage's sources (the jobs category, the REST answers) to its sections. */
class JobsHomepageMapper @Inject constructor() {

    /**
     * The jobs category's subcategories, but its "all in" entry (its own id), which the section's button stands for;
     * none (and no id) without a jobs category.
     */
    fun mapFeaturedCategories(jobsCategory: Category?): FeaturedCategories = FeaturedCategories(
        jobsCategory?.children.orEmpty().filter { it.id != jobsCategory?.id }.map { FeaturedCategory(it.id, it.name, it.hasChildren()) },
        jobsCategory?.id,
    )

    fun mapFeaturedEmployers(data: FeaturedResponse.Data?): FeaturedEmployers = FeaturedEmployers(
        data?.employers.orEmpty().map { FeaturedEmployer(it.uuid, it.id, it.name, it.logo, it.activeJobs) }
    )

    fun mapFeaturedArticles(data: FeaturedResponse.Data?): FeaturedArticles = FeaturedArticles(
        data?.articles.orEmpty().map { FeaturedArticle(it.title, it.description, it.image, it.url) }
    )

    /** Not observed: the screen marks the observed ones from the observed ads' ids. */
    fun mapRecommendedJobAd(ad: Ad, details: RecommendedJobAdFormattedDetails) = RecommendedJobAd(
        id = ad.id,
        title = ad.title,
        description = ad.description,
        userCompanyName = ad.user.name,
        userLogo = ad.user.logo,
        isTop = ad.adPromotion?.isTopAd == true,
        isObserved = false,
        jobAdCategoryType = JobAdCategoryType.OTHER,
        recommendedJobAdFormattedDetails = details,
        categoryId = ad.category?.id,
        campaignSource = CAMPAIGN_SOURCE,
    )

    /** The query suggestions for the typed text, each with the category that it suggests. */
    fun mapSuggestedSearches(response: QuerySuggestionsResponse?): SuggestedSearches = SuggestedSearches(
        response?.data.orEmpty().map { suggestion ->
            SuggestedSearch(suggestion.query, suggestion.category?.let { SuggestedSearchCategory(it.id, it.label.orEmpty()) })
        }
    )

    private companion object {
        const val CAMPAIGN_SOURCE = "recommended"
    }
}
