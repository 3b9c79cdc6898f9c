/*
 * Drives a paged list of ads and the state around it. A CurrentPagingSourceFactory builds
 * AdsPagingSource instances, and each public flow follows only the newest source through
 * flatMapLatest or mapLatest, so invalidate() swaps the source and every derived flow switches
 * with it. The observed-search id lives in the SavedStateHandle; add and remove set it before the
 * network call, restore it on failure and report the outcome through a channel. Visited job ad ids
 * are loaded from a data store into a list guarded by a mutex, and search parameters are saved as
 * the last search once enough ads match. Many members only read or write state held by
 * tilesManager and fetchAdsUseCase.
 */
package pl.velvolin.app.newhomepage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.AdListItem
import com.norravia.common.data.openapi.Ad
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.paging.CurrentPagingSourceFactory
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.common.parameter.immutable.toImmutableField
import com.norravia.common.parameter.toStringMap
import com.norravia.homefeed.lastsearch.LastSearchParametersRepository
import com.norravia.homefeed.lastsearch.domain.IsLastSearchEnabled
import com.norravia.listing.AdvertsDefinition
import com.norravia.listing.CampaignSourceHelper
import com.norravia.listing.ListItemType
import com.norravia.listing.SearchSuggestion
import com.norravia.listing.ViewTypeManager
import com.norravia.listing.mappers.mapToModel
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.ObservedSearchesManager
import com.norravia.listing.observed.search.ObservedSearchException
import com.norravia.listing.observed.stateInAdIds
import com.norravia.listing.stateInViewType
import com.norravia.listing.usecase.FetchAdsUseCase
import com.norravia.searchsuggestion.SuggestionCategoryData
import com.syletia.olx.jobs.VisitedJobsAdsDataStore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pl.norravia.data.ads.api.AdsRestService
import pl.velvolin.app.newhomepage.data.AdsPagingSource
import pl.velvolin.app.newhomepage.state.AdsViewState

/**
 * viewTypeManager is used only to build viewTypeState and is not kept as a property.
 */
@Suppress("TooManyFunctions")
abstract class AdsListViewModel(
    private val state: SavedStateHandle,
    private val observedSearchesManager: ObservedSearchesManager,
    private val observedAdsManager: ObservedAdsManager,
    private val fetchAdsUseCase: FetchAdsUseCase,
    private val adsRestService: AdsRestService,
    val tilesManager: TilesManager,
    private val paramFieldsControllerHelper: ParamFieldsControllerHelper,
    private val dispatchers: AppCoroutineDispatchers,
    private val userSession: UserSession,
    private val visitedJobsAdsDataStore: VisitedJobsAdsDataStore,
    private val adsPagingSourceFactory: AdsPagingSource.Factory,
    val deliveryAvailable: Boolean,
    viewTypeManager: ViewTypeManager,
    private val lastSearchParametersRepository: LastSearchParametersRepository,
    private val isLastSearchEnabled: IsLastSearchEnabled
) : ViewModel() {
    var selectedFiltersCount: Int = 0

    /**
     * Starts empty until the load in init finishes, and is then replaced as a whole. It becomes
     * null when the data store returns null, and saveAdVisit then keeps nothing in memory.
     */
    var visitedJobsAds: MutableList<String>? = mutableListOf()

    /**
     * Keeps a reload from interleaving with the check-then-add in saveAdVisit.
     */
    private val visitedJobsAdsMutex = Mutex()

    /**
     * Backed by the SavedStateHandle, so it survives process recreation. Null means the search is
     * not observed, and a placeholder is held while an add is in flight.
     */
    val observedSearchId = state.getStateFlow<String?>(KEY_OBSERVED_SEARCH_ID, null)

    /**
     * Every source gets the same fetchAdsUseCase and tilesManager, so lastSeenId, sourceUrl and
     * the campaign helpers carry over when a source is replaced.
     */
    private val currentPagingSourceFactory =
        CurrentPagingSourceFactory {
            adsPagingSourceFactory.create(
                fetchAdsUseCase = fetchAdsUseCase,
                tilesManager = tilesManager
            )
        }

    private val observedAdIds = observedAdsManager.stateInAdIds(viewModelScope)

    /**
     * Until the pager builds its first source, this emits nothing and the flows below keep their
     * initial values.
     */
    private val pagingSource =
        currentPagingSourceFactory.pagingSource.filterNotNull()

    /**
     * flatMapLatest drops the old source's flow as soon as a new source arrives.
     */
    @Deprecated("Use searchHttpParametersOfElements instead")
    val searchParametersOfElements: StateFlow<Map<String, ApiParameterField>> = pagingSource
        .flatMapLatest { it.searchParametersOfElements }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /**
     * mapLatest cancels a pending await if the source is replaced before the parameters resolve.
     */
    val searchHttpParametersOfElements: StateFlow<Map<String, ApiParameterField>> =
        pagingSource
            .mapLatest { it.searchHttpParametersOfElements.await() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /**
     * Null network states are dropped, so the last real state stays visible and the first value is
     * Loading(true).
     */
    val adsViewState: StateFlow<AdsViewState> = pagingSource
        .flatMapLatest { it.networkState }
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, AdsViewState.Loading(true))

    val nextPageUrl: StateFlow<String?> = pagingSource
        .flatMapLatest { it.nextPageUrl }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val advertsDefinition: StateFlow<AdvertsDefinition?> = pagingSource
        .flatMapLatest { it.advertsDefinition }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val totalNumberOfAds: StateFlow<Int> = pagingSource
        .flatMapLatest { it.totalNumberOfAds }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    val elements: StateFlow<AdsPagingSource.AdElements?> = pagingSource
        .flatMapLatest { it.elements }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Also true for the placeholder set during addObservedSearch, so the UI shows the search as
     * observed at once.
     */
    val isObservedSearch: StateFlow<Boolean> = observedSearchId
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * With replay 0, only collectors active at the time of an emission receive it, and nulls from
     * the source never reach them.
     */
    val onElementsChangedEvent: SharedFlow<AdsPagingSource.AdElements> =
        pagingSource
            .flatMapLatest { it.elements.filterNotNull() }
            .shareIn(viewModelScope, SharingStarted.Eagerly, 0)

    val allAds: StateFlow<List<Ad>> = pagingSource
        .flatMapLatest { it.adsArray }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val searchSuggestionNoResults: StateFlow<SearchSuggestion?> = pagingSource
        .flatMapLatest { it.searchSuggestionNoResults }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Lazy because pagedListConfig is declared further down and is not yet set while earlier
     * initializers run. cachedIn keeps the loaded pages shared across collectors in
     * viewModelScope.
     */
    val adsPagingFlow: Flow<PagingData<AdListItem>> by lazy {
        Pager(
            config = pagedListConfig,
            pagingSourceFactory = currentPagingSourceFactory
        ).flow.cachedIn(viewModelScope)
    }

    val viewTypeState: StateFlow<ListItemType> = viewTypeManager.stateInViewType(
        viewModelScope
    )

    sealed class UiEvent {
        data class ObservedSearchUpdate(val observed: Boolean) : UiEvent()
        data class ObservedSearchError(val error: ObservedSearchException) : UiEvent()
    }

    /**
     * Rendezvous channel: send suspends until a collector takes the event, and each event reaches
     * one collector.
     */
    private val _uiEvents = Channel<UiEvent>()
    val uiEvents: Flow<UiEvent> = _uiEvents.receiveAsFlow()

    /**
     * Loads 40 items at first and per page, and requests the next page when within 2 items of the
     * end.
     */
    private val pagedListConfig = PagingConfig(
        pageSize = 40,
        prefetchDistance = 2,
        enablePlaceholders = false,
        initialLoadSize = 40
    )

    /**
     * Pairs parameters with the ad count and skips counts below the minimum. For example, 9 is
     * dropped and 10 passes. Fields become immutable so that distinctUntilChanged compares their
     * values and the same search is not saved twice.
     */
    private val onLastSearchFilterUpdate: Flow<Pair<Map<String, ImmutableParameterField>, Int>> =
        combine(searchParametersOfElements, totalNumberOfAds) { params, total -> params to total }
            .filter { (_, total) -> total >= LAST_SEARCH_MINIMUM_ADS_COUNT }
            .map { (params, total) -> params.mapValues { (_, field) -> field.toImmutableField() } to total }
            .distinctUntilChanged()

    /**
     * A single coroutine loads the visited ads first and then collects indefinitely. collectLatest
     * cancels a save still running when newer parameters arrive.
     */
    init {
        viewModelScope.launch(dispatchers.io) {
            visitedJobsAdsMutex.withLock {
                visitedJobsAds = visitedJobsAdsDataStore.getAllVisitedJobsAds()?.toMutableList()
            }
            onLastSearchFilterUpdate.collectLatest { (params, total) ->
                if (isLastSearchEnabled()) {
                    lastSearchParametersRepository.saveLastSearch(params, total)
                }
            }
        }
    }

    val campaignSourceHelper: CampaignSourceHelper
        get() = tilesManager.campaignSourceHelper

    val currentParametersController: ParamFieldsController
        get() = paramFieldsControllerHelper.currentParamFieldsController

    /**
     * Sets the placeholder at once so the UI reacts before the result. On success it stores the
     * real id, and on failure it clears the id and sends an error.
     */
    fun addObservedSearch(params: Map<String, String>) {
        viewModelScope.launch {
            state[KEY_OBSERVED_SEARCH_ID] = OBSERVED_SEARCH_ID_DUMMY_VALUE
            observedSearchesManager.add(params).fold(
                onSuccess = {
                    state[KEY_OBSERVED_SEARCH_ID] = it

                    _uiEvents.send(UiEvent.ObservedSearchUpdate(true))
                },
                onFailure = {
                    state[KEY_OBSERVED_SEARCH_ID] = null
                    _uiEvents.send(UiEvent.ObservedSearchError(it as ObservedSearchException))
                }
            )
        }
    }

    fun clearCampaignSource() {
        tilesManager.campaignSourceHelper.clearCampaignSource()
    }

    fun clearHelpers() {
        tilesManager.clearExtendedSearchHelper()
        tilesManager.clearSearchSuggestion()
    }

    /**
     * Resets the paging cursor held by fetchAdsUseCase, which later sources share.
     */
    fun clearInnerFlags() {
        fetchAdsUseCase.lastSeenId = -1
        fetchAdsUseCase.sourceUrl = ""
    }

    fun clearSessionCampaignSource() {
        tilesManager.campaignSourceHelper.clearSessionCampaignSource()
    }

    /**
     * Unlike clearSessionCampaignSource, this also resets filtersWereRestored.
     */
    fun clearTileManager() {
        tilesManager.campaignSourceHelper.clearSessionCampaignSource()
        tilesManager.filtersWereRestored = false
    }

    fun favouriteButtonPressed(ad: Ad) {
        viewModelScope.launch(dispatchers.io) {
            observedAdsManager.toggle(ad.id)
        }
    }

    fun invalidate() {
        currentPagingSourceFactory.invalidate()
    }

    /**
     * Reads the current snapshot, so it returns false before the observed ids have loaded.
     */
    fun isObserved(adId: String) = observedAdIds.value.contains(adId)

    fun isUserLoggedOutAfterSaveAction(): Boolean {
        return !userSession.isUserLoggedIn()
    }

    fun refreshObservedAdIds() {
        viewModelScope.launch {
            observedAdsManager.refreshAdIds()
        }
    }

    /**
     * Fields are copied before switching to io. A failed count request yields null, which clears
     * the stored observed-search id.
     */
    fun refreshObservedSearchId() {
        val params = this.currentParametersController.fields.toMap()
        viewModelScope.launch(dispatchers.io) {
            // runCatching turns any exception from the request or the mapping into null.
            val adsTotal = runCatching {
                adsRestService.getAdsCount(params.toStringMap()).mapToModel()
            }.getOrNull()
            state[KEY_OBSERVED_SEARCH_ID] = adsTotal?.observedSearchId
        }
    }

    fun refreshVisitedAds() {
        viewModelScope.launch(dispatchers.io) {
            visitedJobsAdsMutex.withLock {
                visitedJobsAds = visitedJobsAdsDataStore.getAllVisitedJobsAds()?.toMutableList()
            }
        }
    }

    /**
     * Returns without an event when nothing is observed. The id is captured before it is cleared
     * so that a failure can restore it.
     */
    fun removeObservedSearch() {
        viewModelScope.launch {
            val observedSearchId = observedSearchId.value ?: return@launch

            state[KEY_OBSERVED_SEARCH_ID] = null
            observedSearchesManager.remove(observedSearchId).fold(
                onSuccess = {
                    _uiEvents.send(UiEvent.ObservedSearchUpdate(false))
                },
                onFailure = {
                    state[KEY_OBSERVED_SEARCH_ID] = observedSearchId
                    _uiEvents.send(UiEvent.ObservedSearchError(it as ObservedSearchException))
                }
            )
        }
    }

    /**
     * Persists to the data store first, then adds to the in-memory list only if the id is missing,
     * which prevents duplicates.
     */
    fun saveAdVisit(adId: String) {
        viewModelScope.launch(dispatchers.io) {
            visitedJobsAdsMutex.withLock {
                visitedJobsAdsDataStore.saveVisitedJobsAd(adId)
                if (visitedJobsAds?.contains(adId) != true) {
                    visitedJobsAds?.add(adId)
                }
            }
        }
    }

    fun setSessionCampaignSource(campaignSource: String?) {
        tilesManager.campaignSourceHelper.setSessionCampaignSource(
            campaignSource
        )
    }

    /**
     * Has no storage of its own and reads and writes tilesManager.
     */
    var filtersWereRestored: Boolean
        get() = tilesManager.filtersWereRestored
        set(value) {
            tilesManager.filtersWereRestored = value
        }

    /**
     * Delegates to fetchAdsUseCase, the same field that clearInnerFlags resets.
     */
    var lastSeenId: Int
        get() {
            return fetchAdsUseCase.lastSeenId
        }
        set(value) {
            fetchAdsUseCase.lastSeenId = value
        }

    /**
     * Kept in the SavedStateHandle, so the value survives process recreation.
     */
    var suggestedCategory: SuggestionCategoryData?
        get() = state[STATE_SUGGESTED_CATEGORY]
        set(value) {
            state[STATE_SUGGESTED_CATEGORY] = value
        }

    companion object {
        private const val KEY_OBSERVED_SEARCH_ID = "observed_search_id"
        /**
         * A non-null placeholder marks an add in progress and is replaced by the real id or by
         * null.
         */
        private const val OBSERVED_SEARCH_ID_DUMMY_VALUE = "xxx"
        /**
         * Searches with fewer matching ads than this are not saved as the last search.
         */
        private const val LAST_SEARCH_MINIMUM_ADS_COUNT = 10
        private const val STATE_SUGGESTED_CATEGORY = "suggestedCategory"
    }
}
