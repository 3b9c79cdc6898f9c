/*
 * Drives the search results screen on top of AdsListViewModel, adding sorting, filter bar, scroll
 * and jobs-popup state. Sorting options and the current filter parameters live in one
 * MutableStateFlow that the refresh methods update and uiState exposes read-only. Scroll requests
 * travel one by one through a channel, and the jobs consent popup flag is a separate state flow
 * set by fetch and cleared by reset. On creation, flags from the saved state choose the search
 * suggestion type that the tiles manager uses for the rest of the screen.
 */
package pl.velvolin.app.newhomepage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norravia.ad.buyertakerate.BtrLoaderForAdListsUseCase
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.openapi.SearchSuggestionType
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.immutable.toImmutableField
import com.norravia.common.util.Mockable
import com.norravia.homefeed.lastsearch.LastSearchParametersRepository
import com.norravia.homefeed.lastsearch.domain.IsLastSearchEnabled
import com.norravia.listing.ViewTypeManager
import com.norravia.listing.compose.countAppliedFilters
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.ObservedSearchesManager
import com.syletia.jobs.ad.helpers.JobAdCdbConsentHelper
import com.syletia.olx.jobs.VisitedJobsAdsDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.norravia.data.ads.api.AdsRestService
import pl.norravia.searchresult.SortingParamProvider
import pl.velvolin.app.newhomepage.data.AdsPagingSource
import pl.velvolin.app.newhomepage.usecase.FetchSearchResultUseCase

/**
 * Every dependency except jobAdCdbConsentHelper and btrLoader goes to AdsListViewModel;
 * searchResultTilesManager and sortingParamProvider are also kept for this class's own methods.
 */
@HiltViewModel
@Mockable
open class SearchResultViewModel @Inject constructor(
    state: SavedStateHandle,
    observedSearchesManager: ObservedSearchesManager,
    observedAdsManager: ObservedAdsManager,
    fetchSearchResultsUseCase: FetchSearchResultUseCase,
    adsRestService: AdsRestService,
    private val searchResultTilesManager: SearchResultTilesManager,
    paramFieldsControllerHelper: ParamFieldsControllerHelper,
    dispatchers: AppCoroutineDispatchers,
    userSession: UserSession,
    visitedJobsAdsDataStore: VisitedJobsAdsDataStore,
    private val sortingParamProvider: SortingParamProvider,
    viewTypeManager: ViewTypeManager,
    adsPagingSourceFactory: AdsPagingSource.Factory,
    @param:Named("DELIVERY_AVAILABLE") deliveryAvailable: Boolean,
    private val jobAdCdbConsentHelper: JobAdCdbConsentHelper,
    val btrLoader: BtrLoaderForAdListsUseCase,
    lastSearchParametersRepository: LastSearchParametersRepository,
    isLastSearchEnabled: IsLastSearchEnabled
) : AdsListViewModel(
    state,
    observedSearchesManager,
    observedAdsManager,
    fetchSearchResultsUseCase,
    adsRestService,
    searchResultTilesManager,
    paramFieldsControllerHelper,
    dispatchers,
    userSession,
    visitedJobsAdsDataStore,
    adsPagingSourceFactory,
    deliveryAvailable,
    viewTypeManager,
    lastSearchParametersRepository,
    isLastSearchEnabled
) {

    // True while the current search has no observed search id
    val isButtonWithIconActive: StateFlow<Boolean> = this.observedSearchId
        .map { it == null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _uiState = MutableStateFlow(SearchResultUiState())
    /**
     * The first read of uiState refreshes sorting and then the filter bar, so a collector gets
     * filled state rather than the empty default; later reads return the same flow without
     * refreshing again.
     */
    val uiState: StateFlow<SearchResultUiState> by lazy {
        refreshSortingOptions()
        refreshFilterBar()
        _uiState.asStateFlow()
    }

    /**
     * A Channel built with no capacity is a rendezvous channel, so send suspends until a collector
     * takes the id, and receiveAsFlow hands each id to only one collector.
     */
    private val _onScrollToAdId = Channel<String>()
    val onScrollToAdId: Flow<String> = _onScrollToAdId.receiveAsFlow()

    private val _isJobsDialogPopupAvailable = MutableStateFlow(false)
    val isJobsDialogPopupAvailable: StateFlow<Boolean> = _isJobsDialogPopupAvailable.asStateFlow()

    init {
        // HISTORY wins when both extras are true; a missing or false extra counts as not set, so
        // with neither the type is null.
        val searchSuggestionType = when {
            state.get<Boolean>("EXTRA_SEARCH_WITH_HISTORY") == true -> SearchSuggestionType.HISTORY
            state.get<Boolean>("EXTRA_SEARCH_WITH_SUGGESTIONS") == true -> SearchSuggestionType.SUGGESTIONS
            else -> null
        }
        searchResultTilesManager.searchSuggestionType = searchSuggestionType
    }

    /**
     * Only a helper result equal to true shows the popup; every other result emits false.
     */
    fun fetchJobsDialogPopup() {
        viewModelScope.launch {
            val isAvailable = jobAdCdbConsentHelper.isCdbConsentDialogAvailable()
            _isJobsDialogPopupAvailable.emit(isAvailable == true)
        }
    }

    fun refreshFilterBar() {
        // The applied-filter count is stored on the inherited selectedFiltersCount property, not
        // in the UI state; only the immutable copy of the controller's fields goes into the state.
        _uiState.update { state ->
            val currentParams = currentParametersController.fields.toImmutableField()
            val selectedFiltersCount = currentParams.values.countAppliedFilters()
            this.selectedFiltersCount = selectedFiltersCount
            state.copy(
                currentParams = currentParams
            )
        }
    }

    /**
     * When the provider returns no field, the state gets an empty option list and a null
     * selection; resetParam is passed through to the provider unchanged.
     */
    fun refreshSortingOptions(resetParam: Boolean = false) {
        val field = sortingParamProvider.generateSortingParam(resetParam)
        _uiState.update { state ->
            state.copy(
                sortingListOptions = field?.allowedValues ?: emptyList(),
                selectedSortingOption = field?.value
            )
        }
    }

    /**
     * Sets the flag back to false, so the popup stays hidden until fetchJobsDialogPopup emits true
     * again.
     */
    fun resetJobsDialogPopup() {
        viewModelScope.launch {
            _isJobsDialogPopupAvailable.emit(false)
        }
    }

    fun scrollToAdId(adId: String) {
        viewModelScope.launch {
            _onScrollToAdId.send(adId)
        }
    }

    /**
     * Passes the flag straight to the tiles manager and changes no state in this class.
     */
    fun setupFeedTheDogForAnimalsCategory(isFeedTheDogEnabled: Boolean) {
        searchResultTilesManager.setFeedTheDog(isFeedTheDogEnabled)
    }
}
