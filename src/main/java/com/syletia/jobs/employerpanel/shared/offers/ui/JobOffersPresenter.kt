/*
 * Holds the employer's job-offer filter state and reports panel actions to a tracker. It keeps two
 * filter states: the applied filters, which feed the filter-applied flag, and a draft copy edited
 * in the filter panel, which drives a live count of matching offers. The draft reaches the applied
 * state only through applyFilters, and restoreFilters throws it away. A search phrase skips this
 * step and updates both at once.
 */
package com.syletia.jobs.employerpanel.shared.offers.ui

import com.syletia.jobs.employerpanel.shared.dummy.OptimizeConfig
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferSort
import com.syletia.jobs.employerpanel.shared.offers.domain.usecase.GetJobOffersCounterUseCase
import com.syletia.jobs.employerpanel.shared.offers.ui.helpers.JobOffersFiltersMapper
import com.syletia.jobs.employerpanel.shared.offers.ui.helpers.JobOffersTracker
import com.syletia.jobs.employerpanel.shared.offers.ui.model.JobOfferFilterStatus
import com.syletia.jobs.employerpanel.shared.offers.ui.model.JobOffersFilters
import com.syletia.jobs.shared.flow.CommonFlow
import com.syletia.jobs.shared.flow.CommonStateFlow
import com.syletia.jobs.shared.flow.toCommonFlow
import com.syletia.jobs.shared.flow.toCommonStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class JobOffersPresenter(
    coroutineScope: CoroutineScope?,
    val optimizeConfig: OptimizeConfig = OptimizeConfig(),
    val filtersMapper: JobOffersFiltersMapper,
    private val jobOffersTracker: JobOffersTracker,
    private val getJobOffersCounterUseCase: GetJobOffersCounterUseCase,
) {

    /**
     * Without a supplied scope, the presenter creates its own scope on the Main dispatcher.
     */
    private val scope = coroutineScope ?: CoroutineScope(Dispatchers.Main)
    /**
     * Set by filterByPhrase and consumed by trackFilterByPhrase, so each phrase change sends at
     * most one search event.
     */
    private var trackSearch = false

    init {
        scope.launch { jobOffersTracker.offersView() }
    }

    private val _searchFlow = MutableStateFlow("")
    private val searchFlow = _searchFlow.toCommonStateFlow()

    private val _filtersFlow = MutableStateFlow(JobOffersFilters.DEFAULT)
    private val filtersFlow = _filtersFlow.toCommonStateFlow()

    /**
     * Starts equal to the applied filters, so _filtersFlow must be declared above this line.
     */
    private val _localFiltersFlow = MutableStateFlow(_filtersFlow.value)
    private val localFiltersFlow = _localFiltersFlow.toCommonStateFlow()

    /**
     * Recounts for every settled draft change, and the current draft value also produces a count
     * when collection starts.
     */
    val offersCounterFlow: CommonFlow<Int?> = _localFiltersFlow
        .debounce { optimizeConfig.debounceMs }
        .mapLatest { filters ->
            val params = filtersMapper.mapJobOffersParams(filters)
            // mapLatest cancels a count still in flight when a newer draft arrives, so a stale
            // result is never emitted.
            getJobOffersCounterUseCase(params)
        }.toCommonFlow()

    /**
     * The phrase is ignored, so a search alone gives false, while a changed sort or status gives
     * true.
     */
    val isFilterAppliedFlow: CommonFlow<Boolean> = _filtersFlow.mapLatest { flow ->
        flow != JobOffersFilters.DEFAULT.copy(phrase = flow.phrase)
    }.toCommonFlow()

    fun getFiltersFlow(): CommonStateFlow<JobOffersFilters> = filtersFlow
    fun getLocalFiltersFlow(): CommonStateFlow<JobOffersFilters> = localFiltersFlow
    fun getSearchFlow(): CommonStateFlow<String> = searchFlow

    fun showFilters() {
        jobOffersTracker.filtersClick()
    }

    /**
     * Copies the draft into the applied state, and the tracker receives that same draft value.
     */
    fun applyFilters() {
        _filtersFlow.value = _localFiltersFlow.value

        jobOffersTracker.filtersApply(_localFiltersFlow.value)
    }

    /**
     * Resets only the draft, keeping the current phrase; the applied filters stay unchanged until
     * applyFilters is called.
     */
    fun clearFilters() {
        _localFiltersFlow.value =
            JobOffersFilters.DEFAULT.copy(phrase = _filtersFlow.value.phrase)

        jobOffersTracker.filtersClear()
    }

    fun closeFilters() {
        jobOffersTracker.filtersClose()
    }

    /**
     * The raw text goes to the search flow, and the phrase returned by optimizeConfig goes into
     * both filter states, so the search takes effect without applyFilters.
     */
    fun filterByPhrase(phrase: String) {
        trackSearch = true
        _searchFlow.value = phrase

        val newPhrase = optimizeConfig.getSearchPhrase(phrase)
        _filtersFlow.value = _filtersFlow.value.copy(phrase = newPhrase)
        _localFiltersFlow.value = _localFiltersFlow.value.copy(phrase = newPhrase)
    }

    fun filterBySort(sort: JobOfferSort) {
        _localFiltersFlow.value = _localFiltersFlow.value.copy(sort = sort)

        jobOffersTracker.filtersSort(_localFiltersFlow.value)
    }

    fun filterByStatus(status: JobOfferFilterStatus) {
        _localFiltersFlow.value = _localFiltersFlow.value.copy(status = status)

        jobOffersTracker.filtersStatus(_localFiltersFlow.value)
    }

    fun onItemClick() {
        jobOffersTracker.offerItemClick()
    }

    /**
     * Discards unapplied draft edits, for example when the panel is dismissed.
     */
    fun restoreFilters() {
        _localFiltersFlow.value = _filtersFlow.value
    }

    fun showFilterSorting() {
        jobOffersTracker.filtersSortClick()
    }

    fun showFilterStatuses() {
        jobOffersTracker.filtersStatusClick()
    }

    /**
     * A second call without a new filterByPhrase in between sends nothing.
     */
    fun trackFilterByPhrase(phrase: String) {
        if (trackSearch) {
            jobOffersTracker.filtersSearch(phrase)
            trackSearch = false
        }
    }

    /**
     * Keeps the shared dependencies, so each create call supplies only the coroutine scope.
     */
    class Factory(
        private val optimizeConfig: OptimizeConfig,
        private val filtersMapper: JobOffersFiltersMapper,
        private val jobOffersTracker: JobOffersTracker,
        private val getJobsOffersCounterUseCase: GetJobOffersCounterUseCase
    ) {
        fun create(
            coroutineScope: CoroutineScope?
        ) = JobOffersPresenter(
            coroutineScope = coroutineScope,
            optimizeConfig = optimizeConfig,
            filtersMapper = filtersMapper,
            jobOffersTracker = jobOffersTracker,
            getJobOffersCounterUseCase = getJobsOffersCounterUseCase
        )
    }
}
