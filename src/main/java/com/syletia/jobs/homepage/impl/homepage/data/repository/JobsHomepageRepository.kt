/*
 * Gathers the jobs homepage's data from the REST client, the categories provider, the search
 * history and the user session, and maps it through the homepage mappers. getJobsHomepageData runs
 * the recommended ads, featured content and observed searches requests in parallel. It waits for
 * all three before building one JobsHomepageData. Most calls go through runCatchingRequest, which
 * turns any exception other than cancellation into null; deleteObservedSearch returns a Result
 * instead. jobsCategoryId is recomputed on every read, and the suggestions request and the search
 * controller use case both depend on it.
 */
package com.syletia.jobs.homepage.impl.homepage.data.repository

import com.norravia.common.category.CategoriesProvider
import com.norravia.common.core.helpers.UserSession
import com.norravia.listing.mappers.mapToModel
import com.norravia.searchsuggestion.HistoryStorage
import com.syletia.jobs.homepage.impl.homepage.data.helpers.JobsHomepageMapper
import com.syletia.jobs.homepage.impl.homepage.data.helpers.ObservedSearchesMapper
import com.syletia.jobs.homepage.impl.homepage.data.helpers.RecentSearchesMapper
import com.syletia.jobs.homepage.impl.homepage.data.helpers.RecommendedJobAdFormattedDetailsMapper
import com.syletia.jobs.homepage.impl.homepage.domain.model.JobsHomepageData
import com.syletia.jobs.homepage.impl.homepage.domain.model.ObservedSearches
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecentSearch
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecommendedJobAds
import com.syletia.jobs.homepage.impl.homepage.domain.model.SuggestedSearches
import com.syletia.jobs.homepage.impl.network.rest.JobsHomepageRestClient
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * The jobs homepage's data: the jobs category's subcategories (from the categories), its newest job ads, the
 * featured employers and articles, and the search history's queries marked by the user's observed searches.
 */
class JobsHomepageRepository @Inject constructor(
    @Named("JobsHomepageRestClient") private val restClient: JobsHomepageRestClient,
    private val categoriesProvider: CategoriesProvider,
    private val historyStorage: HistoryStorage,
    private val userSession: UserSession,
    private val jobsHomepageMapper: JobsHomepageMapper,
    private val observedSearchesMapper: ObservedSearchesMapper,
    private val recentSearchesMapper: RecentSearchesMapper,
    private val recommendedJobAdFormattedDetailsMapper: RecommendedJobAdFormattedDetailsMapper,
) {

    /**
     * The first job category at JOBS_ROOT_CATEGORY_LEVEL, looked up in the provider's current list
     * on each access. When none exists, the homepage gets no subcategories and no ads request.
     */
    val jobsCategoryId: String?
        get() = categoriesProvider.categories.firstOrNull { it.isJob() && it.level == JOBS_ROOT_CATEGORY_LEVEL }?.id

    /**
     * An unknown id yields an empty name rather than null.
     */
    fun categoryName(categoryId: String): String = categoriesProvider.findCategory(categoryId)?.name.orEmpty()

    /** Null when the job ads or the featured sections can't be had; observed searches only for a signed-in user. */
    suspend fun getJobsHomepageData(): JobsHomepageData? = runCatchingRequest {
        // Resolved before the parallel requests because both the ads request and the featured
        // categories need it. Without a jobs category, the ads request is skipped and the ads list
        // ends up empty.
        val jobsCategory = jobsCategoryId?.let { categoriesProvider.findCategory(it) }
        // Read once, so the observed-searches request and the returned data agree on the login
        // state.
        val isUserLoggedIn = userSession.isUserLoggedIn()
        // coroutineScope makes the async calls its children, so a failure in one cancels the
        // others and is rethrown here, where runCatchingRequest turns it into null. Observed
        // searches catch their own failures, so only the ads or featured request can fail the
        // whole page.
        coroutineScope {
            val ads = async { jobsCategory?.let { restClient.getRecommendedJobAds(it.id, RECOMMENDED_JOB_ADS_LIMIT) } }
            // The featured result is awaited twice below; the second await returns the completed
            // value without making a new request.
            val featured = async { restClient.getFeatured()?.data }
            // A signed-out user gets the empty object without any request being made.
            val observedSearches = async { if (isUserLoggedIn) getObservedSearches() else ObservedSearches.emptyObject }
            JobsHomepageData(
                featuredCategories = jobsHomepageMapper.mapFeaturedCategories(jobsCategory),
                recommendedJobAds = RecommendedJobAds(ads.await()?.data.orEmpty().map { it.mapToModel() }.map { ad ->
                    jobsHomepageMapper.mapRecommendedJobAd(ad, recommendedJobAdFormattedDetailsMapper.map(ad))
                }),
                featuredArticles = jobsHomepageMapper.mapFeaturedArticles(featured.await()),
                featuredEmployers = jobsHomepageMapper.mapFeaturedEmployers(featured.await()),
                recentSearches = recentSearchesMapper.map(
                    historyStorage.getSearchHistoryCopy(), historyStorage::getSearchParamsForQuery, observedSearches.await()
                ),
                isUserLoggedIn = isUserLoggedIn,
            )
        }
    }

    /**
     * Suggestions are restricted to the jobs category when its id is known. Any failure yields the
     * empty suggestions rather than null.
     */
    suspend fun getSuggestedSearches(query: String): SuggestedSearches =
        runCatchingRequest { jobsHomepageMapper.mapSuggestedSearches(restClient.getQuerySuggestions(query, jobsCategoryId)) }
            ?: SuggestedSearches.emptySuggestedSearches

    /** Saves the recent search (its text and filters) as an observed search; its id, or null when refused. */
    suspend fun saveObservedSearch(recentSearch: RecentSearch): String? = runCatchingRequest {
        // Keeps only filters that have a value, then adds the label under "query". Map plus lets
        // its right side win, so a stored query filter is replaced. For example, {category_id:
        // 123, query: old} with the label "driver" gives {category_id: 123, query: driver}.
        val params = recentSearch.params.mapNotNull { (key, field) -> field.value?.let { key to it } }.toMap() +
            (QUERY_KEY to recentSearch.label)
        // The result is null when the response, its data or its searchId is missing, or when the
        // request throws.
        restClient.saveObservedSearch(params)?.data?.searchId
    }

    /**
     * runCatching also catches CancellationException, so onFailure rethrows it to keep coroutine
     * cancellation working. Any other failure stays inside the Result.
     */
    suspend fun deleteObservedSearch(observedSearchId: String): Result<Unit> = runCatching {
        val response = restClient.deleteObservedSearch(observedSearchId)
        // A non-2xx response becomes an IllegalStateException whose message carries the HTTP code.
        check(response.isSuccessful) { "HTTP ${response.code()}" }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Only the history entry is removed; an observed search with the same text is left as it is.
     */
    fun removeRecentSearch(label: String) = historyStorage.removeFromSearchHistory(label)

    /**
     * A failed request gives the empty object, so the homepage still loads, just with no recent
     * search marked as observed.
     */
    private suspend fun getObservedSearches(): ObservedSearches =
        runCatchingRequest { observedSearchesMapper.map(restClient.getObservedSearches()) } ?: ObservedSearches.emptyObject

    /**
     * Because the function is inline, block may call suspend functions from the suspending
     * callers. CancellationException is rethrown before the general catch, so cancellation is not
     * swallowed into null.
     */
    private inline fun <T> runCatchingRequest(block: () -> T): T? = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    /**
     * RECOMMENDED_JOB_ADS_LIMIT caps the recommended ads request at ten. QUERY_KEY names the
     * parameter that holds a saved search's text.
     */
    private companion object {
        const val JOBS_ROOT_CATEGORY_LEVEL = 1
        const val RECOMMENDED_JOB_ADS_LIMIT = 10
        const val QUERY_KEY = "query"
    }
}
