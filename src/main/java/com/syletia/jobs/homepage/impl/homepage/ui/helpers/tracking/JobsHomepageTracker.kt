/*
 * Sends analytics events and one page view for the jobs homepage through the injected Tracker, and
 * private helpers add the shared parameters for recent searches, suggested searches and
 * recommended ads. Search tracking happens in two phases. The notify methods only record in
 * searchQueryEnteringMethod how the query was entered. trackEventSearchButtonClicked then sends
 * the matching entering event, clears the record and sends the search event itself. Every
 * tracker.event call is stamped with the same touch point page through defaultParams. The page
 * view skips defaultParams and carries only the jobs root category id, which is looked up once and
 * reused.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.helpers.tracking

import com.norravia.common.category.CategoriesProvider
import com.norravia.common.parameter.tracker.filterValue
import com.norravia.common.parameter.tracker.filtersCount
import com.norravia.common.parameter.tracker.keyword
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.adId
import com.norravia.common.util.Tracker
import com.norravia.listing.tracker.adPosition
import com.norravia.listing.tracker.adReason
import com.norravia.listing.tracker.pageNb
import com.syletia.jobs.homepage.impl.homepage.domain.model.QueryParam
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecentSearch
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecommendedJobAd
import com.syletia.jobs.homepage.impl.homepage.domain.model.SuggestedSearch
import com.syletia.jobs.homepage.impl.homepage.ui.model.JobFeatureItem
import javax.inject.Inject

class JobsHomepageTracker @Inject constructor(
    private val tracker: Tracker,
    private val categoriesProvider: CategoriesProvider,
) {

    /**
     * Holds only the latest way the query was entered, because each notify call overwrites it.
     * sendEventSearchQueryEnteringMethod consumes it and resets it to null, so one search click
     * reports at most one entering method.
     */
    private var searchQueryEnteringMethod: SearchQueryEnteringMethod? = null

    /**
     * Evaluated on first access and then cached for the life of this tracker. It takes the first
     * job category whose level equals JOBS_ROOT_CATEGORY_LEVEL, or null if none matches. A null
     * value is passed unchanged to categoryId by the back-click event and the page view.
     */
    private val jobsRootCategoryId by lazy {
        categoriesProvider.categories.firstOrNull { it.isJob() && it.level == JOBS_ROOT_CATEGORY_LEVEL }?.id
    }

    /**
     * Shared by every event this class sends, so changing the touch point page here changes all of
     * them at once.
     */
    private fun defaultParams(data: TrackerData) {
        with(data) {
            touchPointPage("jobs_homepage")
        }
    }

    private fun defaultRecentSearchParams(data: TrackerData, recentSearch: RecentSearch, searchPosition: Int) {
        with(data) {
            adPosition(searchPosition)
            keyword(recentSearch.label)
            categoryId(recentSearch.categoryId)
        }
    }

    private fun defaultRecommendedJobAdParams(data: TrackerData, recommendedJobAd: RecommendedJobAd, adPosition: Int) {
        with(data) {
            adId(recommendedJobAd.id)
            // The campaign source is prefixed with the page name and a pipe; for example, a
            // campaign source of abc is sent as jobs_homepage|abc.
            adReason(String.format("jobs_homepage|%s", recommendedJobAd.campaignSource))
            categoryId(recommendedJobAd.categoryId)
            adPosition(adPosition)
        }
    }

    private fun defaultSuggestedSearchParams(data: TrackerData, suggestedSearch: SuggestedSearch, searchPosition: Int) {
        with(data) {
            adPosition(searchPosition)
            keyword(suggestedSearch.query)
            // The suggested search's category is optional, and categoryId is only set when one is
            // present.
            suggestedSearch.category?.run { categoryId(id) }
        }
    }

    private fun sendEventRestoredSearchKeywordClicked(recentSearch: RecentSearch, searchPosition: Int) {
        tracker.event("restored_keyword_search") {
            defaultParams(this)
            defaultRecentSearchParams(this, recentSearch, searchPosition)
        }
    }

    private fun sendEventSearchKeywordEnteredManually(searchText: String) {
        tracker.event("keyword_search") {
            defaultParams(this)
            keyword(searchText)
        }
    }

    private fun sendEventSearchQueryEnteringMethod() {
        // Does nothing when no entering method was recorded, for example when the search box was
        // cleared or no notify call came before the search click.
        searchQueryEnteringMethod?.run {
            when (this) {
                is SearchQueryEnteringMethod.ManuallyEntered -> sendEventSearchKeywordEnteredManually(this.searchText)
                is SearchQueryEnteringMethod.RecentSearchSelected -> sendEventRestoredSearchKeywordClicked(this.recentSearch, this.searchPosition)
                is SearchQueryEnteringMethod.SuggestedSearchSelected -> sendEventSuggestedSearchKeywordClicked(this.suggestedSearch, this.searchPosition)
            }
            // Reset after sending so that a later search click does not send the same entering
            // event again unless a new notify call records one.
            searchQueryEnteringMethod = null
        }
    }

    private fun sendEventSuggestedSearchKeywordClicked(suggestedSearch: SuggestedSearch, searchPosition: Int) {
        tracker.event("suggested_keyword_search") {
            defaultParams(this)
            defaultSuggestedSearchParams(this, suggestedSearch, searchPosition)
        }
    }

    fun notifyRestoredSearchQueryClicked(recentSearch: RecentSearch, searchPosition: Int) {
        searchQueryEnteringMethod = SearchQueryEnteringMethod.RecentSearchSelected(recentSearch, searchPosition)
    }

    fun notifySearchQueryChanged(searchText: String) {
        // Clearing the text discards any recorded method, so a search with an empty box sends no
        // keyword_search event. Typing after picking a recent search or a suggested search
        // replaces that selection with ManuallyEntered.
        searchQueryEnteringMethod = if (searchText.isEmpty()) {
            null
        } else {
            SearchQueryEnteringMethod.ManuallyEntered(searchText)
        }
    }

    fun notifySuggestedSearchQueryClicked(suggestedSearch: SuggestedSearch, searchPosition: Int) {
        searchQueryEnteringMethod = SearchQueryEnteringMethod.SuggestedSearchSelected(suggestedSearch, searchPosition)
    }

    fun trackEventBackClicked() {
        tracker.event("jobs_homepage_back_click") {
            defaultParams(this)
            categoryId(jobsRootCategoryId)
        }
    }

    fun trackEventDistanceCheckBoxClicked() {
        tracker.event("distance_change_click") {
            defaultParams(this)
        }
    }

    fun trackEventFeaturedArticleClicked() {
        tracker.event("jobs_featured_articles") {
            defaultParams(this)
        }
    }

    fun trackEventFeaturedEmployerClicked() {
        tracker.event("jobs_featured_employers") {
            defaultParams(this)
        }
    }

    /**
     * Only three feature items map to event names; any other item gives null, and no event is sent
     * at all.
     */
    fun trackEventJobFeatureItemClicked(jobFeatureItem: JobFeatureItem) {
        (
                when (jobFeatureItem) {
                    JobFeatureItem.CandidateProfile -> "jobs_cp_click"
                    JobFeatureItem.MyApplications -> "jobs_applications_click"
                    JobFeatureItem.JobPreferences -> "jobs_preferences_click"
                    else -> null
                }
                )?.let { event ->
                tracker.event(event) {
                    defaultParams(this)
                }
            }
    }

    fun trackEventLevel2JobsCategoryClicked(categoryId: String?) {
        tracker.event("home_l2_click") {
            defaultParams(this)
            categoryId(categoryId)
        }
    }

    fun trackEventLocationTextBoxClicked() {
        tracker.event("location_change_click") {
            defaultParams(this)
        }
    }

    fun trackEventMoreFiltersClicked() {
        tracker.event("jobs_homepage_more_filters") {
            defaultParams(this)
        }
    }

    fun trackEventRecentSearchAddToFavouritesClicked(recentSearch: RecentSearch, searchPosition: Int) {
        tracker.event("favourite_search_save") {
            defaultParams(this)
            defaultRecentSearchParams(this, recentSearch, searchPosition)
        }
    }

    fun trackEventRecentSearchClicked(recentSearch: RecentSearch, searchPosition: Int) {
        tracker.event("jobs_recent_searches") {
            defaultParams(this)
            defaultRecentSearchParams(this, recentSearch, searchPosition)
        }
    }

    fun trackEventRecentSearchRemoveFromFavouritesClicked(recentSearch: RecentSearch, searchPosition: Int) {
        tracker.event("favourite_search_deleted") {
            defaultParams(this)
            defaultRecentSearchParams(this, recentSearch, searchPosition)
        }
    }

    fun trackEventRecommendedAdAddToFavouritesClicked(recommendedJobAd: RecommendedJobAd, adPosition: Int) {
        tracker.event("favourite_ad_click") {
            defaultParams(this)
            defaultRecommendedJobAdParams(this, recommendedJobAd, adPosition)
        }
    }

    fun trackEventRecommendedAdRemoveFromFavouritesClicked(recommendedJobAd: RecommendedJobAd, adPosition: Int) {
        tracker.event("favourite_ad_deleted") {
            defaultParams(this)
            defaultRecommendedJobAdParams(this, recommendedJobAd, adPosition)
        }
    }

    fun trackEventRecommendedAdsLoaded() {
        tracker.event("jobs_recommendations") {
            defaultParams(this)
            // The recommendations event always reports page number 1, taken from
            // RECOMMENDED_JOB_ADS_PAGE_NUMBER.
            pageNb(RECOMMENDED_JOB_ADS_PAGE_NUMBER)
        }
    }

    fun trackEventSearchButtonClicked(searchText: String, queryParams: QueryParam) {
        // Must run before the search event so the entering event is sent first and the recorded
        // method is cleared for the next search.
        sendEventSearchQueryEnteringMethod()

        tracker.event("jobs_homepage_search") {
            defaultParams(this)
            keyword(searchText)
            // filtersCount is added only when the query parameters carry details; otherwise the
            // event has no filter count.
            queryParams.details?.run { filtersCount(this) }
        }
    }

    fun trackEventSearchTextBoxClicked() {
        tracker.event("search_click") {
            defaultParams(this)
        }
    }

    fun trackEventSeeAllJobsCategoriesButtonClicked(categoryId: String?) {
        tracker.event("show_all_categories") {
            defaultParams(this)
            categoryId(categoryId)
        }
    }

    fun trackEventValidDistanceClicked(distance: String) {
        tracker.event("distance_change_valid") {
            defaultParams(this)
            // The chosen distance is reported as a filter value under the key distance, passed as
            // the same string that was received.
            filterValue("distance", distance)
        }
    }

    fun trackPageViewJobsHomepageLoaded() {
        // Uses pageview instead of event and does not call defaultParams, so this hit carries only
        // the jobs root category id.
        tracker.pageview("jobs_homepage") {
            categoryId(jobsRootCategoryId)
        }
    }

    /**
     * Being sealed lets the when in sendEventSearchQueryEnteringMethod cover every case without an
     * else branch. Adding a new subtype therefore requires a new branch there.
     */
    sealed interface SearchQueryEnteringMethod {
        data class ManuallyEntered(
            val searchText: String,
        ) : SearchQueryEnteringMethod

        data class RecentSearchSelected(
            val recentSearch: RecentSearch,
            val searchPosition: Int,
        ) : SearchQueryEnteringMethod

        data class SuggestedSearchSelected(
            val suggestedSearch: SuggestedSearch,
            val searchPosition: Int,
        ) : SearchQueryEnteringMethod
    }

    companion object {
        /**
         * Category level that marks the jobs root category in the lookup for jobsRootCategoryId.
         */
        private const val JOBS_ROOT_CATEGORY_LEVEL = 1

        private const val RECOMMENDED_JOB_ADS_PAGE_NUMBER = 1
    }
}
