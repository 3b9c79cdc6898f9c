/*
 * Backs an employer's job-offers screen: it holds the filter state, reloads the paged offers and
 * their totals whenever the filters settle, and sends snackbar events after observe toggles. Every
 * change to `_filtersFlow` passes through a debounce into `jobOffersFlow`, which restarts the
 * totals fetch and builds a new paging flow in a fresh child scope. The same debounced filters
 * also feed a second collector, started in `init`, that sends the search-phrase analytics event.
 * Category and city ids are resolved against the last loaded totals, so those filters can only
 * take effect after totals have arrived.
 */
package com.syletia.jobs.employerprofile.joboffers.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.syletia.jobs.employerprofile.joboffers.config.EmployerJobOffersConfig
import com.syletia.jobs.employerprofile.joboffers.data.model.JobOfferListParams
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOffer
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOffersTotals
import com.syletia.jobs.employerprofile.joboffers.domain.usecase.ChangeEmployerOfferStatusUseCase
import com.syletia.jobs.employerprofile.joboffers.domain.usecase.GetEmployersJobOffersMetadataUseCase
import com.syletia.jobs.employerprofile.joboffers.domain.usecase.GetObservedJobOffersIdsUseCase
import com.syletia.jobs.employerprofile.joboffers.domain.usecase.GetPaginatedEmployersJobOffersUseCase
import com.syletia.jobs.employerprofile.joboffers.ui.helpers.EmployerJobOffersParamsMapper
import com.syletia.jobs.employerprofile.joboffers.ui.helpers.EmployerJobOffersTracker
import com.syletia.jobs.employerprofile.joboffers.ui.model.EmployerJobOffersFilters
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.GetUserIsProfileOwnerUseCase
import com.syletia.jobs.employerprofile.publicprofile.domain.usecase.GetUserLoggedInUseCase
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileSnackbarType
import com.syletia.jobs.employerprofile.utils.extensions.cachedInScope
import com.syletia.jobs.employerprofile.views.model.SnackbarEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
internal class EmployerJobOffersViewModel @Inject constructor(
    @Named("EmployerProfileJobOffersConfig")
    private val config: EmployerJobOffersConfig,
    savedStateHandle: SavedStateHandle,
    private val tracker: EmployerJobOffersTracker,
    private val getUserLoggedInUseCase: GetUserLoggedInUseCase,
    private val getPaginatedEmployersJobOffersUseCase: GetPaginatedEmployersJobOffersUseCase,
    private val changeEmployerOfferStatusUseCase: ChangeEmployerOfferStatusUseCase,
    private val getEmployersJobOffersMetadataUseCase: GetEmployersJobOffersMetadataUseCase,
    getUserIsProfileOwnerUseCase: GetUserIsProfileOwnerUseCase,
    getObservedJobOffersIdsUseCase: GetObservedJobOffersIdsUseCase,
    private val paramsMappers: EmployerJobOffersParamsMapper,
) : ViewModel() {
    /**
     * Construction fails with IllegalArgumentException when the saved state has no "employerId",
     * so the screen cannot open without one.
     */
    private val employerId: String = requireNotNull(savedStateHandle.get<String>("employerId")) {
        "EmployerProfile: employerId is null"
    }

    val profileLogo: String? = savedStateHandle.get<String>("employerLogo")

    val isUserProfileOwner = getUserIsProfileOwnerUseCase(employerId)
    val observedJobOffersIdsFlow: StateFlow<Set<String>> = getObservedJobOffersIdsUseCase(this.viewModelScope)

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped.
     */
    private val _eventsFlow = MutableSharedFlow<SnackbarEvent>()
    val eventsFlow: SharedFlow<SnackbarEvent> = _eventsFlow.asSharedFlow()

    /**
     * Holds the raw text typed by the user; only phrases that pass the length check in
     * `changeSearchPhrase` reach `_filtersFlow`.
     */
    private val _searchPhraseFlow = MutableStateFlow("")
    val searchPhraseFlow = _searchPhraseFlow.asStateFlow()
    private val _filtersFlow = MutableStateFlow(EmployerJobOffersFilters())
    val filtersFlow = _filtersFlow.asStateFlow()
    /**
     * Stays null until the first totals response arrives; both the first-load check and the
     * category/city id lookups depend on this.
     */
    private val _offersTotalsFlow = MutableStateFlow<EmployerJobOffersTotals?>(null)
    val offersTotalsFlow = _offersTotalsFlow.asStateFlow()
    /**
     * Set by `changeSearchPhrase` and cleared after a single tracked event, so one accepted phrase
     * change produces at most one event.
     */
    private var shouldTrackSearchPhrase: Boolean = false
    /**
     * Holds the child scope of the current filter set; replacing and cancelling it releases the
     * cached paging data of the previous filters.
     */
    private var pagingScope: CoroutineScope? = null
    private var totalsJob: Job? = null
    /**
     * `flatMapLatest` drops the previous paging flow as soon as a newer debounced filter value
     * arrives.
     */
    val jobOffersFlow: Flow<PagingData<EmployerJobOffer>> =
        _filtersFlow
            .debounce(config.debounceMs)
            .flatMapLatest { filters ->
                val params = paramsMappers.mapToParams(filters)

                // Runs alongside paging, not before it: the totals are loaded in their own
                // coroutine.
                getJobOffersTotals(params)

                // Cancel the old scope before the new one is stored, or every filter change would
                // leave a cached paging flow alive.
                pagingScope?.cancel()
                // Passing the ViewModel's Job as parent makes this scope a child, so clearing the
                // ViewModel also cancels it.
                val scope = CoroutineScope(
                    viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job]),
                ).also { pagingScope = it }

                val paginatedOffers: Flow<PagingData<EmployerJobOffer>> =
                    getPaginatedEmployersJobOffersUseCase(employerId, params)
                    .cachedInScope(scope, config.pagingCashingEnabled)

                paginatedOffers
            }
            .cachedInScope(viewModelScope, config.pagingCashingEnabled)

    init {
        observeSearchPhraseApplied()
    }

    private fun getJobOffersTotals(params: JobOfferListParams): Job {
        // Cancels a fetch that is still running, so a slow response for old filters cannot
        // overwrite totals for newer ones.
        totalsJob?.cancel()
        return viewModelScope.launch {
            // The screen view is tracked only once, when the totals are loaded for the first time
            val isFirstLoad = _offersTotalsFlow.value == null
            _offersTotalsFlow.value = getEmployersJobOffersMetadataUseCase(
                employerId,
                params.copy(isFirstLoad = isFirstLoad),
            )
            // Runs after the assignment above, so the tracker receives the ids from the totals
            // that were just loaded.
            if (isFirstLoad) trackJobOffersScreenView()
        }.also { totalsJob = it }
    }

    private suspend fun notifyUser(addedToObserved: Boolean?) {
        // A null result, from a failed status change, maps to the error snackbar.
        val type = when (addedToObserved) {
            true -> EmployerProfileSnackbarType.ADDED_OFFER_TO_OBSERVED
            false -> EmployerProfileSnackbarType.REMOVED_OFFER_FROM_OBSERVED
            null -> EmployerProfileSnackbarType.ERROR
        }
        // The login action shows only for a guest who added an offer: guest + added → true, guest
        // + removed → false, logged-in user → always false.
        val showLoginAction =
            if (getUserLoggedInUseCase()) {
                false
            } else type == EmployerProfileSnackbarType.ADDED_OFFER_TO_OBSERVED
        _eventsFlow.emit(SnackbarEvent(type, showLoginAction))
    }

    /**
     * A second, separate debounced collector of the filters; it fires on every settled change, but
     * only tracks when the flag is set.
     */
    private fun observeSearchPhraseApplied(): Job {
        return _filtersFlow
            .debounce(timeoutMillis = config.debounceMs)
            .onEach {
                trackSearchPhraseFilterApplied()
            }
            .launchIn(this.viewModelScope)
    }

    private fun trackCategoryFilterApplied() {
        // A null category means the filter was cleared, so nothing is tracked.
        _filtersFlow.value.categoryFilter?.let {
            tracker.trackCategoryFilterApplied(it)
        }
    }

    private fun trackCityFilterApplied() {
        _filtersFlow.value.cityFilter?.let {
            tracker.trackCityFilterApplied(it)
        }
    }

    private fun trackJobOffersScreenView() {
        val offersTotals = _offersTotalsFlow.value
        val jobOffersIds = offersTotals?.jobOffersIds

        // If totals are still null, an empty id list is sent.
        tracker.trackJobOffersScreenView(
            employerId = employerId,
            offersIds = jobOffersIds.orEmpty(),
        )
    }

    private fun trackSearchPhraseFilterApplied() {
        if (!shouldTrackSearchPhrase) return
        tracker.trackSearchPhraseFilterApplied()
        shouldTrackSearchPhrase = false
    }

    fun applyCategoryFilter(id: String?) {
        // A null id, an id with no match, or totals not yet loaded all give null, which clears the
        // category filter.
        val category = _offersTotalsFlow.value?.categoryTotals?.firstOrNull { it.id == id }
        _filtersFlow.value = _filtersFlow.value.copy(categoryFilter = category)
        trackCategoryFilterApplied()
    }

    fun applyCityFilter(id: String?) {
        val city = _offersTotalsFlow.value?.cityTotals?.firstOrNull { it.id == id }
        _filtersFlow.value = _filtersFlow.value.copy(cityFilter = city)
        trackCityFilterApplied()
    }

    /**
     * Each call starts its own coroutine, so rapid taps can run status changes for the same id in
     * parallel.
     */
    fun changeJobOfferObservedStatus(id: String): Job =
        viewModelScope.launch {
            // `getOrNull` turns a failed Result into null, which `notifyUser` reports as an error.
            val addedToObserved = changeEmployerOfferStatusUseCase(id).getOrNull()
            notifyUser(addedToObserved)
        }

    fun changeSearchPhrase(searchPhrase: String) {
        _searchPhraseFlow.value = searchPhrase
        // "ab" updates only the visible text; "abc" or "" is applied to the filters, and "" clears
        // the phrase filter.
        if (searchPhrase.length >= 3 || searchPhrase.isEmpty()) {
            _filtersFlow.value = _filtersFlow.value.copy(searchPhrase = searchPhrase)
            shouldTrackSearchPhrase = true
        }
    }

    /**
     * These tracking methods only forward to the tracker and leave the filter state unchanged.
     */
    fun trackCategoryFiltersExpanded() {
        tracker.trackCategoryFilterOpen()
    }

    fun trackCityFiltersExpanded() {
        tracker.trackCityFilterOpen()
    }

    fun trackJobOfferOpened(jobOfferId: String) {
        tracker.trackOpenJobOffer(jobOfferId)
    }

    fun trackOnSearchBarClick() {
        tracker.trackSearchPhraseFilterOpen()
    }
}
