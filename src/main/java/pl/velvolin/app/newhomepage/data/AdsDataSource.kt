/*
 * Serves the ad listing to the paging library as pages keyed by next-page URLs, and mirrors each
 * loaded page into public LiveData fields. loadInitial fetches the first page while it fetches job
 * recommendations at the same time. If the response only offers a search suggestion, it switches
 * the source URL and invalidates. Otherwise it applies filter refinements, tags ads, interleaves
 * tiles through TilesManager and delivers the page. loadAfter repeats the tagging, tiling and
 * delivery for each later key. Across loads the class shares oldSize and allAds, and it keeps the
 * URL, spelling and last-seen settings on the fetch use case rather than in its own fields.
 */
package pl.velvolin.app.newhomepage.data

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.norravia.common.data.AdListItem
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.SourceType
import com.norravia.common.misc.candidateprofile.JobsAdRecommendation
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.CategoryApiParameterField
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.common.parameter.RangeApiParameterField
import com.norravia.common.parameter.setDisplayValue
import com.norravia.common.search.Search
import com.norravia.listing.AdListMetadataModel
import com.norravia.listing.AdListModel
import com.norravia.listing.AdvertsDefinition
import com.norravia.listing.Filter
import com.norravia.listing.RefinerType
import com.norravia.listing.SearchSuggestion
import com.norravia.listing.api.ListingApiService
import com.norravia.listing.usecase.FetchAdsUseCase
import com.syletia.olx.jobs.utils.setRecommendedSource
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import pl.norravia.android.net.BaseError
import pl.velvolin.app.newhomepage.TilesManager
import pl.velvolin.app.newhomepage.state.AdsViewState

/**
 * Each load blocks its calling thread with runBlocking until the fetch completes, then reports to
 * the paging callback and posts to the LiveData fields, so observers receive the values on the
 * main thread.
 */
class AdsDataSource constructor(
        private val fetchAdsUseCase: FetchAdsUseCase,
        private val listingApiService: ListingApiService,
        private val tilesManager: TilesManager,
        private val currentParametersController: ParamFieldsController,
        private val search: Search,
        private val currentAdsController: CurrentAdsController
) : PageKeyedDataSource<String, AdListItem>() {

    /**
     * Positions in a page's ad list where addJobsRecommendations inserts job recommendations,
     * picked from the experiment result.
     */
    companion object {
        const val BEGINNING_INDEX = 0
        const val AFTER_PROMOTED_INDEX = 3
        const val AFTER_REGULAR_INDEX = 6
    }

    /**
     * Running count of items, ads plus tiles, handed to the paging callbacks so far, used as the
     * offset for the next page; e.g. a first page of 25 items leaves it at 25, and the second
     * page's tiles start from 25.
     */
    private var oldSize = 0
    var onKeywordRefinedEvent: ((String, String) -> Unit)? = null
    val networkState = MutableLiveData<AdsViewState>()
    val advertsDefinition = MutableLiveData<AdvertsDefinition>()
    val nextPageUrl = MutableLiveData<String>()
    val elements = MutableLiveData<AdElements>()
    /**
     * Every ad downloaded by this instance in page order, including inserted recommendations;
     * nothing in this class clears it.
     */
    private val allAds = mutableListOf<Ad>()
    val adsArray = MutableLiveData<List<Ad>>()
    /**
     * Only the most recently delivered page, the same list instance passed to the callback and to
     * elements.
     */
    private var currentElements: MutableList<AdListItem> = mutableListOf()
    val totalNumberOfAds = MutableLiveData<Int>()

    /**
     * Reads and writes go straight to the use case; proceedFilterRefinements resets it to false on
     * every initial response.
     */
    private var disableSpellingCorrection: Boolean
        get() = fetchAdsUseCase.disableSpellingCorrection
        set(value) { fetchAdsUseCase.disableSpellingCorrection = value }

    /**
     * The URL loadInitial fetches; only this class sets it, when a search suggestion replaces the
     * query, and a suggestion without a URL stores an empty string.
     */
    internal var sourceUrl: String
        get() = fetchAdsUseCase.sourceUrl
        private set(value) { fetchAdsUseCase.sourceUrl = value }

    var lastSeenId: Int
        get() = fetchAdsUseCase.lastSeenId
        set(value) { fetchAdsUseCase.lastSeenId = value }

    /**
     * Left empty, so the list only grows forward; loadInitial passes null as the previous key.
     */
    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<String, AdListItem>
    ) {
        //not required
    }

    override fun loadAfter(
            params: LoadParams<String>,
            callback: LoadCallback<String, AdListItem>
    ) {
        // false marks a follow-up page; loadInitial posts the same states with true.
        networkState.postValue(AdsViewState.Loading(false))

        runBlocking {
            val loadResult = fetchAdsUseCase.execute(params.key)

            loadResult
                    .onSuccess { data ->
                        prepareDownloadedAds(data)
                        // oldSize is the count of items delivered so far, so Baxter ads and the
                        // extended search on this page continue after earlier pages; it must be read
                        // before being increased below.
                        val adListItems = tilesManager.attachTiles(data, oldSize)
                        oldSize += adListItems.size
                        // A URL returned by TilesManager for extended search replaces the server's
                        // next page, a null falls back to data.nextPage, and a null next page ends
                        // paging.
                        val nextPage = tilesManager.handleExtendedSearch(data, adListItems, oldSize) ?: data.nextPage
                        currentElements = adListItems
                        callback.onResult(adListItems, nextPage)
                        nextPageUrl.postValue(nextPage)
                        elements.postValue(AdElements(adListItems, data.metadata))
                        advertsDefinition.postValue(data.adverts)
                        networkState.postValue(AdsViewState.Loaded(false))
                    }
                    .onFailure { error ->
                        val exception = error as Exception
                        networkState.postValue(AdsViewState.Error(BaseError(exception), false))
                    }
        }
    }

    override fun loadInitial(
            params: LoadInitialParams<String>,
            callback: LoadInitialCallback<String, AdListItem>
    ) {
        // true marks the first page, so observers can tell a full-screen load from a footer load.
        networkState.postValue(AdsViewState.Loading(true))
        runBlocking {
            // Fetch recommendations and ads concurrently for jobs, independently from each other
            val jobRecommendations = async { runCatching { fetchJobsAdRecommendations() }.getOrDefault(listOf()) }
            val adsDeffered = async { fetchAdsUseCase.execute(sourceUrl) }

            val result = adsDeffered.await()

            // Recommendations are awaited only when the ads succeeded, and are inserted into
            // data.data before the block below tags, stores and tiles the page.
            result.onSuccess { data ->
                // Data are plugged in only for jobs
                addJobsRecommendations(data, jobRecommendations.await())
            }

            result
                    .onSuccess {
                        data ->
                        if (proceedFilterRefinements(data)) {
                            networkState.postValue(AdsViewState.ExtendedSearch(data.searchId))
                            invalidate()
                            return@onSuccess
                        }

                        prepareDownloadedAds(data)
                        // Checked before tiles are attached, so a page holding only tiles still
                        // reports Empty.
                        val isEmpty = data.data.isNullOrEmpty()
                        val adListItems = tilesManager.attachInitialTiles(data, oldSize)
                        oldSize += adListItems.size

                        advertsDefinition.postValue(data.adverts)
                        totalNumberOfAds.postValue(data.totalElements)
                        val nextPage = tilesManager.handleExtendedSearch(data, adListItems, oldSize) ?: data.nextPage

                        currentElements = adListItems
                        callback.onResult(adListItems, null, nextPage)
                        nextPageUrl.postValue(nextPage)
                        elements.postValue(AdElements(adListItems, data.metadata))

                        networkState.postValue(if (isEmpty) AdsViewState.Empty() else AdsViewState.Loaded(true))
                    }
                    .onFailure { error ->
                        val exception = error as Exception
                        networkState.postValue(AdsViewState.Error(BaseError(exception), true))
                    }
        }
    }

    /**
     * Removes from the latest page's list only; negative or out-of-range positions are ignored.
     */
    fun removeElement(position: Int) {
        if (position >= 0 && currentElements.size > position) {
            currentElements.removeAt(position)
        }
    }

    /**
     * Returns true only when the response has no ads and carries a suggestion, skipping all
     * refinements. Otherwise spell-checker refinements with a filter go to the spelling helper,
     * and category or location detector refinements are recorded. Every non-null filter is written
     * into the parameter fields. The method then shows the pending info tile and resets its type
     * to 0.
     */
    private fun proceedFilterRefinements(response: AdListModel): Boolean {
        disableSpellingCorrection = false
        val searchSuggestion = response.searchSuggestion
        // The comparison with false is true both for null data and for an empty list.
        if ((response.data?.isEmpty() != false) && searchSuggestion != null) {
            prepareSearchSuggestion(searchSuggestion)
            return true
        }
        for (filterRefinement in response.filterRefinements) {
            val filter = filterRefinement.filter
            // Because of the else-if, a refinement tagged both spell checker and category detector
            // is handled only as a spell checker when its filter is non-null.
            if (filterRefinement.refiners?.contains(RefinerType.SPELL_CHECKER) == true && filter != null) {
                tilesManager.spellingCorrectionHelper.setSpellCheckerFilter(filter)
            } else if (filterRefinement.refiners?.contains(RefinerType.CATEGORY_DETECTOR) == true
                    || filterRefinement.refiners?.contains(RefinerType.LOCATION_DETECTOR) == true
            ) {
                tilesManager.filterRefinementsHelper.addFilterRefinement(filterRefinement)
            }
            if (filter != null) {
                setFilterEntries(filter)
            }
        }

        tilesManager.setInfoTypeTile(tilesManager.infoTypeToShow)
        tilesManager.infoTypeToShow = 0
        return false
    }

    /**
     * The response lists positions as strings, so with organic holding "0" and "2", the ads at
     * indexes 0 and 2 become ORGANIC; organic is tested first, so an index in both lists ends up
     * ORGANIC.
     */
    private fun prepareDownloadedAds(data: AdListModel) {
        data.data?.forEachIndexed { index, ad ->
            when {
                ad.adListSource == SourceType.RECOMMENDED -> {
                    // Recommended ads not marked as PROMOTED or ORGANIC
                }
                data.adListSource?.organic?.contains(index.toString()) == true -> ad.adListSource = SourceType.ORGANIC
                data.adListSource?.promoted?.contains(index.toString()) == true -> ad.adListSource = SourceType.PROMOTED
            }
        }
        data.data?.let { ads -> allAds.addAll(ads) }
        // The whole accumulated list, not just this page, goes to the controller and to adsArray
        // each time.
        currentAdsController.setAdList(allAds)
        adsArray.postValue(allAds)
    }

    private fun prepareSearchSuggestion(searchSuggestionInfo: SearchSuggestion) {
        sourceUrl = searchSuggestionInfo.url ?: ""
        searchSuggestionInfo.type?.let {
            // The type's value is lowercased and prefixed, so a value "Abc" gives
            // "extended_search_abc".
            tilesManager.campaignSourceHelper.setSessionCampaignSource("extended_search_${it.value.lowercase()}")
        }
        tilesManager.setSearchSuggestionNoResults(searchSuggestionInfo)
    }

    /**
     * Fields are looked up by the extracted key. Range fields receive the full key with the value,
     * while category fields are set through search only when the filter has a label. Every other
     * result, including a null lookup, goes to setOtherFilterEntries.
     */
    private fun setFilterEntries(filter: Filter) {
        for ((key, value) in filter.value) {
            val parameterFiled = currentParametersController[search.extractKeyOnly(key)]
            if (parameterFiled is RangeApiParameterField) {
                parameterFiled.setValue(key, value)
            } else if (parameterFiled is CategoryApiParameterField) {
                filter.valueLabel?.let {
                    search.setCategoryField(value, it)
                }
            } else {
                setOtherFilterEntries(parameterFiled, filter, value)
            }
        }
    }

    private fun setOtherFilterEntries(parameterFiled: ApiParameterField?, filter: Filter, value: String) {
        // A null field is skipped; for the query field, a known original query fires
        // onKeywordRefinedEvent with the original and the refined keyword.
        parameterFiled?.run {
            setDisplayValue(this, filter.valueLabel)
            this.value = value
            if ("query" == this.key) {
                tilesManager.spellingCorrectionHelper.originalQuery?.let { originalQuery ->
                    onKeywordRefinedEvent?.invoke(originalQuery, value)
                }
            }
        }
    }

    private fun addJobsRecommendations(adListModel: AdListModel, adListRecommendations: List<Ad>) {
        // Skipped when there are no recommendations or fewer than six ads, which keeps every
        // insertion index within the list.
        if (adListRecommendations.isEmpty() || (adListModel.data?.size ?: 0) < AFTER_REGULAR_INDEX) return

        val abcdExperimentResult = tilesManager.experimentHelper.getABCDExperimentResult("JOBS-3717")
        // A true second flag inserts at 0; otherwise a true third flag inserts at 3, else at 6,
        // and the ads already at or after that index shift back.
        adListModel.data?.addAll(
            when (abcdExperimentResult.second) {
                true -> BEGINNING_INDEX
                else -> if (abcdExperimentResult.third) AFTER_PROMOTED_INDEX else AFTER_REGULAR_INDEX
            },
            adListRecommendations
        )
    }

    /**
     * Returns an empty list unless the category is jobs and the experiment's first flag is false.
     * Otherwise it requests all recommended ad ids in one API call and marks each returned ad
     * through setRecommendedSource; a null body or data gives an empty list.
     */
    internal suspend fun fetchJobsAdRecommendations(): List<Ad> {

        val isUnfollowVisible = !tilesManager.experimentHelper.getABCDExperimentResult("JOBS-3717").first

        if (!tilesManager.filterRefinementsHelper.isJobCategory || !isUnfollowVisible) return listOf()

        return tilesManager.candidateProfileHelper.getRecommendedAdsListing()
                .map { it as JobsAdRecommendation }
                .run { listingApiService.getAds(map { it.adId }.toTypedArray()).body()?.data?.map { it.apply { setRecommendedSource(it) } } } ?: listOf()
    }

    /**
     * Pairs one page's items with its metadata for the elements LiveData.
     */
    class AdElements(val items: List<AdListItem>, val metadata: AdListMetadataModel?)
}
