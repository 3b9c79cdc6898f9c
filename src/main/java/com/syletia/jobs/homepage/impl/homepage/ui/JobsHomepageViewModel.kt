/*
 * Runs the jobs homepage screen: it holds a single UiState in a StateFlow, emits one-shot UiEvents
 * through a buffered channel, and turns user actions into tracker calls, use-case calls and
 * whole-state replacements built by the UIStateHelper copy functions. Construction starts a
 * collector of observed ad ids, starts a debounced pipeline that fetches search suggestions as the
 * query text changes, and then loads the homepage data. Search bar edits only rewrite the Success
 * state. The search button and applied filters pass the search text and query params to the
 * controller use case and emit a navigation event when it accepts them. Every state write goes
 * through modifyUiState.
 */
package com.syletia.jobs.homepage.impl.homepage.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.location.Location
import com.norravia.common.parameter.ApiParameterField
import com.syletia.jobs.homepage.impl.homepage.domain.model.JobsHomepageData
import com.syletia.jobs.homepage.impl.homepage.domain.model.LocationDetails
import com.syletia.jobs.homepage.impl.homepage.domain.model.QueryParam
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecentSearch
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecommendedJobAd
import com.syletia.jobs.homepage.impl.homepage.domain.model.SuggestedSearch
import com.syletia.jobs.homepage.impl.homepage.domain.model.SuggestedSearches
import com.syletia.jobs.homepage.impl.homepage.domain.usecase.DeleteObservedSearchUseCase
import com.syletia.jobs.homepage.impl.homepage.domain.usecase.GetJobsHomepageDetailsUseCase
import com.syletia.jobs.homepage.impl.homepage.domain.usecase.GetObservedAdsIdsUseCase
import com.syletia.jobs.homepage.impl.homepage.domain.usecase.GetSuggestedSearchesUseCase
import com.syletia.jobs.homepage.impl.homepage.domain.usecase.RemoveRecentSearchUseCase
import com.syletia.jobs.homepage.impl.homepage.domain.usecase.SaveObservedSearchUseCase
import com.syletia.jobs.homepage.impl.homepage.domain.usecase.SetRecentSearchParamsToControllerUseCase
import com.syletia.jobs.homepage.impl.homepage.domain.usecase.SetSearchParamsToControllerUseCase
import com.syletia.jobs.homepage.impl.homepage.domain.usecase.ToggleObservedAdUseCase
import com.syletia.jobs.homepage.impl.homepage.ui.helpers.config.JobsHomepageUiConfig
import com.syletia.jobs.homepage.impl.homepage.ui.helpers.tracking.JobsHomepageTracker
import com.syletia.jobs.homepage.impl.homepage.ui.helpers.uistate.UIStateHelper
import com.syletia.jobs.homepage.impl.homepage.ui.helpers.uistate.UIStateHelper.copyStateWithChangesFromDistance
import com.syletia.jobs.homepage.impl.homepage.ui.helpers.uistate.UIStateHelper.copyStateWithChangesFromFeaturedRecentSearch
import com.syletia.jobs.homepage.impl.homepage.ui.helpers.uistate.UIStateHelper.copyStateWithChangesFromLocation
import com.syletia.jobs.homepage.impl.homepage.ui.helpers.uistate.UIStateHelper.copyStateWithChangesFromObservedAdsIds
import com.syletia.jobs.homepage.impl.homepage.ui.helpers.uistate.UIStateHelper.copyStateWithChangesFromQueryParams
import com.syletia.jobs.homepage.impl.homepage.ui.helpers.uistate.UIStateHelper.copyStateWithChangesFromRecentSearch
import com.syletia.jobs.homepage.impl.homepage.ui.helpers.uistate.UIStateHelper.copyStateWithChangesFromSearchQuery
import com.syletia.jobs.homepage.impl.homepage.ui.helpers.uistate.UIStateHelper.copyStateWithChangesFromSuggestedSearch
import com.syletia.jobs.homepage.impl.homepage.ui.helpers.uistate.UIStateHelper.copyStateWithChangesFromSuggestedSearches
import com.syletia.jobs.homepage.impl.homepage.ui.model.JobFeatureItem
import com.syletia.jobs.homepage.impl.utils.QueryParamsMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class JobsHomepageViewModel @Inject constructor(
    private val jobsHomepageUiConfig: JobsHomepageUiConfig,
    private val getJobsHomepageDetailsUseCase: GetJobsHomepageDetailsUseCase,
    private val getObservedAdsIdsUseCase: GetObservedAdsIdsUseCase,
    private val saveObservedSearchUseCase: SaveObservedSearchUseCase,
    private val deleteObservedSearchUseCase: DeleteObservedSearchUseCase,
    private val setRecentSearchParamsToControllerUseCase: SetRecentSearchParamsToControllerUseCase,
    private val setSearchParamsToControllerUseCase: SetSearchParamsToControllerUseCase,
    private val removeRecentSearchUseCase: RemoveRecentSearchUseCase,
    private val toggleObservedAdUseCase: ToggleObservedAdUseCase,
    private val getSuggestedSearchesUseCase: GetSuggestedSearchesUseCase,
    private val queryParamsMapper: QueryParamsMapper,
    private val jobsHomepageTracker: JobsHomepageTracker
) : ViewModel() {

    /**
     * Current content of the search bar inside a Success state; every field defaults to an empty
     * value, so a fresh state holds no input, location, distance, params, suggestions or recent
     * searches.
     */
    data class SearchBarState constructor(
        val searchInput: String = "",
        val searchLocation: LocationDetails = LocationDetails.emptyLocationDetails,
        val distance: String = "",
        val queryParams: QueryParam = QueryParam.emptyQueryParams,
        val suggestedSearches: SuggestedSearches = SuggestedSearches.emptySuggestedSearches,
        val recentSearches: List<RecentSearch> = listOf()
    )

    /**
     * Screen state: Loading while the first load runs, Success once homepage data exists, and
     * Error when the details use case returns null.
     */
    sealed class UiState {

        data object Loading : UiState()

        /**
         * Pairs the loaded homepage data with the search bar state, so search edits and data
         * reloads can each replace their own part through copy functions.
         */
        data class Success constructor(
            val jobsHomepageData: JobsHomepageData,
            val searchBarState: SearchBarState,
        ) : UiState()

        data object Error : UiState()
    }

    /**
     * One-shot results and navigation requests that the screen consumes once, as opposed to the
     * persistent uiState.
     */
    sealed class UiEvent {
        data object SavingFavoriteSucceed : UiEvent()

        data object SavingFavoriteFailed : UiEvent()

        data object RemovingFavoriteSucceed : UiEvent()

        data object RemovingFavoriteFailed : UiEvent()

        /**
         * Sent only after the controller accepted the search parameters; carries the search text
         * that was used.
         */
        data class OpenSearchListingWithQuery constructor(
            val queryText: String
        ) : UiEvent()

        data class OpenSearchListingWithRecentSearch constructor(
            val recentSearch: RecentSearch
        ) : UiEvent()
    }

    /**
     * Starts as Loading and is replaced as a whole value on every change, never mutated in place.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * The BUFFERED capacity lets sendUiEvent return without waiting for a collector until the
     * buffer fills. Because of receiveAsFlow, each event reaches only one collector and is not
     * replayed to later collectors.
     */
    private val _uiEvent: Channel<UiEvent> = Channel(Channel.BUFFERED)
    val uiEvent: Flow<UiEvent> = _uiEvent.receiveAsFlow()

    /**
     * Property initializers and init blocks run in declaration order, so this flow and
     * _searchQueryFlow must stay declared above init, which already collects from both. Its
     * current value is also read in loadData to seed the initial state.
     */
    private val _observedAdsIdsFlow = getObservedAdsIdsUseCase(viewModelScope)

    /*
        Search bar State flows
     */
    private val _searchQueryFlow = MutableStateFlow("")

    /**
     * The collectors start before loadData, so the observed-ad updates and query changes that
     * arrive during the first load are not missed. isReload = false makes this first load show
     * Loading and track the page view.
     */
    init {
        configureObservedAdsIdsFlow()
        configureSearchQueryFlow()

        loadData(isReload = false)
    }

    fun backNavigationClicked() {
        jobsHomepageTracker.trackEventBackClicked()
    }

    fun distanceMenuExpended() {
        jobsHomepageTracker.trackEventDistanceCheckBoxClicked()
    }

    /**
     * Tracks the chosen distance first, then rebuilds the state with that distance, using
     * queryParamsMapper to reflect it in the query params.
     */
    fun distanceSelected(distance: String) {
        jobsHomepageTracker.trackEventValidDistanceClicked(distance)

        modifyUiState(
            copyStateWithChangesFromDistance(
                uiState.value,
                distance,
                queryParamsMapper
            )
        )
    }

    fun featuredArticleClicked() {
        jobsHomepageTracker.trackEventFeaturedArticleClicked()
    }

    fun featuredEmployerClicked() {
        jobsHomepageTracker.trackEventFeaturedEmployerClicked()
    }

    /**
     * The state is applied and the search started only when the rebuilt state is Success.
     * Otherwise, for example while still Loading, the filters are dropped and uiState stays as it
     * was.
     */
    fun filtersApplied(params: Map<String, ApiParameterField>) {
        val newUIData = copyStateWithChangesFromQueryParams(uiState.value, params)

        if (newUIData is UiState.Success) {
            modifyUiState(newUIData)
            searchWithQuery(newUIData.searchBarState)
        }
    }

    fun jobFeatureItemClicked(jobFeatureItem: JobFeatureItem) {
        jobsHomepageTracker.trackEventJobFeatureItemClicked(jobFeatureItem)
    }

    fun jobsCategoryClicked(categoryId: String?) {
        jobsHomepageTracker.trackEventLevel2JobsCategoryClicked(categoryId)
    }

    fun locationFieldClicked() {
        jobsHomepageTracker.trackEventLocationTextBoxClicked()
    }

    /**
     * A null location is passed through unchanged; the copy function decides what it means for the
     * search bar.
     */
    fun locationSelected(location: Location?) {
        modifyUiState(
            copyStateWithChangesFromLocation(
                uiState.value,
                location,
                queryParamsMapper
            )
        )
    }

    /**
     * Runs in a coroutine because the controller use case suspends. The screen is told to open the
     * listing only when that use case returns true, so a rejected recent search causes no
     * navigation.
     */
    fun recentSearchClicked(recentSearch: RecentSearch, searchPosition: Int) {
        viewModelScope.launch {
            jobsHomepageTracker.trackEventRecentSearchClicked(recentSearch, searchPosition)

            if (setRecentSearchParamsToControllerUseCase(recentSearch)) {
                sendUiEvent(UiEvent.OpenSearchListingWithRecentSearch(recentSearch))
            }
        }
    }

    /**
     * The branch follows the isObserved flag on the item the UI passed in. Tracking happens before
     * the save or delete request, so the click is recorded even if that request fails.
     */
    fun recentSearchFavoriteToggleClicked(recentSearch: RecentSearch, searchPosition: Int) {
        viewModelScope.launch {
            if (recentSearch.isObserved) {
                jobsHomepageTracker.trackEventRecentSearchRemoveFromFavouritesClicked(
                    recentSearch,
                    searchPosition
                )

                removeRecentSearchFromObservedSearch(recentSearch)
            } else {
                jobsHomepageTracker.trackEventRecentSearchAddToFavouritesClicked(
                    recentSearch,
                    searchPosition
                )

                addRecentSearchToObservedSearch(recentSearch)
            }
        }
    }

    /**
     * Fills the search bar from the recent search without navigating. The user still has to press
     * search to run it.
     */
    fun recentSearchMenuItemClicked(recentSearch: RecentSearch, searchPosition: Int) {
        jobsHomepageTracker.notifyRestoredSearchQueryClicked(recentSearch, searchPosition)

        modifyUiState(
            copyStateWithChangesFromRecentSearch(
                uiState.value,
                recentSearch,
                queryParamsMapper
            )
        )
    }

    /**
     * Both branches call the same toggle use case with the ad id and treat any non-null result as
     * success. Only the event kind differs by the ad's prior isObserved flag. This method never
     * writes uiState itself.
     */
    fun recommendedAdFavoriteToggleClicked(recommendedJobAd: RecommendedJobAd, adPosition: Int) {
        viewModelScope.launch {
            if (recommendedJobAd.isObserved) {
                jobsHomepageTracker.trackEventRecommendedAdRemoveFromFavouritesClicked(
                    recommendedJobAd,
                    adPosition
                )

                val toggleObservedAdResult = toggleObservedAdUseCase(recommendedJobAd.id)

                if (toggleObservedAdResult != null) {
                    sendUiEvent(UiEvent.RemovingFavoriteSucceed)
                } else {
                    sendUiEvent(UiEvent.RemovingFavoriteFailed)
                }
            } else {
                jobsHomepageTracker.trackEventRecommendedAdAddToFavouritesClicked(
                    recommendedJobAd,
                    adPosition
                )

                val toggleObservedAdResult = toggleObservedAdUseCase(recommendedJobAd.id)

                if (toggleObservedAdResult != null) {
                    sendUiEvent(UiEvent.SavingFavoriteSucceed)
                } else {
                    sendUiEvent(UiEvent.SavingFavoriteFailed)
                }
            }
        }
    }

    /**
     * Reloads with isReload = true after removal, so the current screen stays visible instead of
     * switching to Loading, and page-view tracking is not repeated.
     */
    fun removeRecentSearchMenuItemClicked(recentSearch: RecentSearch) {
        viewModelScope.launch {
            removeRecentSearchUseCase(recentSearch.label)

            loadData(isReload = true)
        }
    }

    /**
     * Does nothing unless the state is Success. The tracker gets the same input and params that
     * are then handed to searchWithQuery.
     */
    fun searchButtonClicked() {
        val uiData = uiState.value

        if (uiData is UiState.Success) {
            with(uiData.searchBarState) {
                jobsHomepageTracker.trackEventSearchButtonClicked(searchInput, queryParams)

                searchWithQuery(this)
            }
        }
    }

    /**
     * The search bar state is updated right away so typing is reflected at once. The suggestion
     * lookup is driven only by the value pushed into _searchQueryFlow. Being a StateFlow, it
     * ignores a value equal to the current one, so an unchanged text does not start a new lookup.
     */
    fun searchQueryChanged(searchText: String) {
        jobsHomepageTracker.notifySearchQueryChanged(searchText)

        modifyUiState(
            copyStateWithChangesFromSearchQuery(
                uiState.value,
                searchText,
                queryParamsMapper
            )
        )

        _searchQueryFlow.value = searchText
    }

    fun searchQueryTextInputClicked() {
        jobsHomepageTracker.trackEventSearchTextBoxClicked()
    }

    fun seeAllJobsCategoriesButtonClicked(categoryId: String?) {
        jobsHomepageTracker.trackEventSeeAllJobsCategoriesButtonClicked(categoryId)
    }

    fun seeMoreFiltersButtonClicked() {
        jobsHomepageTracker.trackEventMoreFiltersClicked()
    }

    /**
     * Like recentSearchMenuItemClicked, this only copies the suggestion into the search bar state
     * and does not start a search.
     */
    fun suggestedSearchMenuItemClicked(suggestedSearch: SuggestedSearch, searchPosition: Int) {
        jobsHomepageTracker.notifySuggestedSearchQueryClicked(suggestedSearch, searchPosition)

        modifyUiState(
            copyStateWithChangesFromSuggestedSearch(
                uiState.value,
                suggestedSearch,
                queryParamsMapper
            )
        )
    }

    /**
     * Reloads without the Loading state, so the homepage data can be fetched again after login
     * while the current content stays visible.
     */
    fun userLoginSuccessfully() {
        loadData(isReload = true)
    }

    /**
     * A non-null id from the save means success: the success event is sent and the recent search
     * is marked observed with that id. The elvis branch runs only when the save returned null,
     * because the let block ends in modifyUiState, which returns a non-null Unit.
     */
    private suspend fun addRecentSearchToObservedSearch(recentSearch: RecentSearch) {
        saveObservedSearchUseCase(recentSearch)?.let { observedSearchId ->
            sendUiEvent(UiEvent.SavingFavoriteSucceed)

            modifyUiState(
                copyStateWithChangesFromFeaturedRecentSearch(
                    uiState.value,
                    recentSearch,
                    isObserved = true,
                    observedSearchId
                )
            )
        } ?: sendUiEvent(UiEvent.SavingFavoriteFailed)
    }

    /**
     * Passing null to the suggestions copy function is how short queries remove the suggestions
     * shown.
     */
    private fun clearSuggestedSearches() {
        modifyUiState(copyStateWithChangesFromSuggestedSearches(uiState.value, null))
    }

    /**
     * Collects for the whole lifetime of viewModelScope. Each emitted set of ids is merged into
     * whatever state is current at that moment.
     */
    private fun configureObservedAdsIdsFlow() = viewModelScope.launch {
        _observedAdsIdsFlow.collect { observedAdsIds ->
            modifyUiState(copyStateWithChangesFromObservedAdsIds(uiState.value, observedAdsIds))
        }
    }

    /**
     * debounce waits until the text has been unchanged for debounceTimeMs before passing it on.
     * mapLatest then cancels a suggestion request still running when a newer query arrives, so
     * only the latest text's suggestions are applied. For example, with a minQueryLength of 3,
     * "ab" clears the suggestions and "abc" fetches them.
     */
    private fun configureSearchQueryFlow() = _searchQueryFlow
        .debounce(jobsHomepageUiConfig.debounceTimeMs)
        .mapLatest { query ->
            if (query.length >= jobsHomepageUiConfig.minQueryLength) {
                getAndPresentSuggestedSearches(query)
            } else {
                clearSuggestedSearches()
            }
        }
        .launchIn(viewModelScope)

    /**
     * Suspends on the suggestions use case and writes the merged result into uiState.
     */
    private suspend fun getAndPresentSuggestedSearches(searchQuery: String) = modifyUiState(
        copyStateWithChangesFromSuggestedSearches(
            uiState.value,
            getSuggestedSearchesUseCase(searchQuery)
        )
    )

    /**
     * A first load (isReload false) shows Loading, tracks the page view, and tracks recommended
     * ads only when that list is non-empty. A reload skips both so they are not counted twice. A
     * null result from the details use case replaces any state, including a visible Success, with
     * Error.
     */
    private fun loadData(isReload: Boolean) {
        viewModelScope.launch {
            if (!isReload) {
                modifyUiState(UiState.Loading)
            }

            getJobsHomepageDetailsUseCase()?.let { jobsHomepageData ->
                if (!isReload) {
                    jobsHomepageTracker.trackPageViewJobsHomepageLoaded()

                    if (jobsHomepageData.recommendedJobAds.recommendedJobAdsList.isNotEmpty()) {
                        jobsHomepageTracker.trackEventRecommendedAdsLoaded()
                    }
                }

                // Builds a fresh Success from the loaded data plus the observed ids already held
                // by the flow, so favourites are marked even if no new emission follows.
                val initialUiState = UIStateHelper.getInitialState(
                    jobsHomepageData,
                    _observedAdsIdsFlow.value,
                    queryParamsMapper
                )

                modifyUiState(initialUiState)
            } ?: modifyUiState(UiState.Error)
        }
    }

    /**
     * The only writer of _uiState; each call replaces the previous state completely.
     */
    private fun modifyUiState(newUiState: UiState) {
        _uiState.value = newUiState
    }

    /**
     * Succeeds only when the recent search has an observedSearchId and the delete result reports
     * success. Then the item is marked not observed and its id cleared. A missing id skips the
     * delete call and falls through to the failure event.
     */
    private suspend fun removeRecentSearchFromObservedSearch(recentSearch: RecentSearch) {
        recentSearch.observedSearchId?.let { observedSearchId ->
            if (deleteObservedSearchUseCase(observedSearchId).isSuccess) {
                sendUiEvent(UiEvent.RemovingFavoriteSucceed)

                modifyUiState(
                    copyStateWithChangesFromFeaturedRecentSearch(
                        uiState.value,
                        recentSearch,
                        isObserved = false,
                        null
                    )
                )

                // Returning here is what keeps the failure event below from also being sent after
                // a successful delete.
                return
            }
        }

        sendUiEvent(UiEvent.RemovingFavoriteFailed)
    }

    /**
     * The navigation event carries the search input from the snapshot passed in, not from any
     * later state.
     */
    private fun searchWithQuery(uiSearchState: SearchBarState) {
        viewModelScope.launch {
            val success = setSearchParamsToControllerUseCase(
                uiSearchState.searchInput,
                uiSearchState.queryParams
            )

            if (success) {
                sendUiEvent(UiEvent.OpenSearchListingWithQuery(uiSearchState.searchInput))
            }
        }
    }

    /**
     * send suspends only while the channel buffer is full, so callers must be coroutines.
     */
    private suspend fun sendUiEvent(event: UiEvent) {
        _uiEvent.send(event)
    }
}
