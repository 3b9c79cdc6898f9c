/*
 * Backs the job-applications screen for one job offer. It keeps two copies of the filters: the
 * applied filters in filtersFlow and a draft in localFiltersFlow that the filter panel edits.
 * applyFilters, restoreFilters and clearFilters copy between the two. A debounced counter
 * recomputes the number of matching applications from the draft, so the panel can show a count
 * before anything is applied. The search phrase skips the draft and is written into both copies at
 * once. Most actions also report the current draft to the tracker, and a failed deletion is sent
 * out as a one-shot error event.
 */
package com.syletia.jobs.employerpanel.shared.applications.ui

import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplication
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.applications.domain.usecase.DeleteJobApplicationUseCase
import com.syletia.jobs.employerpanel.shared.applications.domain.usecase.GetJobApplicationsCounterUseCase
import com.syletia.jobs.employerpanel.shared.applications.ui.helpers.JobApplicationsFiltersMapper
import com.syletia.jobs.employerpanel.shared.applications.ui.helpers.JobApplicationsTracker
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationFilterSort
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationFilterStatus
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationsFilters
import com.syletia.jobs.employerpanel.shared.dummy.OptimizeConfig
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.shared.flow.CommonFlow
import com.syletia.jobs.shared.flow.CommonSharedFlow
import com.syletia.jobs.shared.flow.CommonStateFlow
import com.syletia.jobs.shared.flow.toCommonFlow
import com.syletia.jobs.shared.flow.toCommonSharedFlow
import com.syletia.jobs.shared.flow.toCommonStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class JobApplicationsPresenter(
    coroutineScope: CoroutineScope?,
    val optimizeConfig: OptimizeConfig = OptimizeConfig(),
    val jobOffer: JobOffer,
    val filtersMapper: JobApplicationsFiltersMapper,
    private val jobApplicationsTracker: JobApplicationsTracker,
    private val getJobApplicationsCounterUseCase: GetJobApplicationsCounterUseCase,
    private val deleteJobApplicationUseCase: DeleteJobApplicationUseCase
) {

    /**
     * When the caller passes null, a new scope on the Main dispatcher is created, so launched work
     * runs on the main thread.
     */
    private val scope = coroutineScope ?: CoroutineScope(Dispatchers.Main)

    /**
     * With no replay and one extra buffer slot, one error event can wait for a slow collector
     * without emit suspending; with no subscriber at all, the event is lost.
     */
    private val _errorMessageFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val errorMessageFlow: CommonSharedFlow<Unit> = _errorMessageFlow.toCommonSharedFlow()

    /**
     * filterByPhrase sets this and trackFilterByPhrase clears it, so each phrase change is
     * reported to the tracker at most once.
     */
    private var trackSearch = false
    private val _searchFlow = MutableStateFlow("")
    val searchFlow: CommonStateFlow<String> = _searchFlow.toCommonStateFlow()

    private val _filtersFlow = MutableStateFlow(JobApplicationsFilters.DEFAULT)
    val filtersFlow: CommonStateFlow<JobApplicationsFilters> = _filtersFlow.toCommonStateFlow()

    /**
     * Starts equal to the applied filters and only becomes visible to the list through
     * applyFilters.
     */
    private val _localFiltersFlow = MutableStateFlow(_filtersFlow.value)
    val localFiltersFlow: CommonStateFlow<JobApplicationsFilters> = _localFiltersFlow.toCommonStateFlow()

    /**
     * Waits optimizeConfig.debounceMs after the last draft change, then queries the count for the
     * mapped draft; mapLatest cancels an unfinished query when a newer draft arrives.
     */
    val applicationsCounterFlow: CommonFlow<Int> = _localFiltersFlow
        .debounce { optimizeConfig.debounceMs }
        .mapLatest { getJobApplicationsCounterUseCase(jobOffer.id, filtersMapper.mapJobApplicationsParams(it)) }
        .toCommonFlow()

    // The search phrase alone does not count as an applied filter
    val isFilterAppliedFlow: CommonFlow<Boolean> = _filtersFlow
        .mapLatest { it != JobApplicationsFilters.DEFAULT.copy(phrase = it.phrase) }
        .toCommonFlow()

    /**
     * Reports the view once per presenter, using the draft as it is at construction.
     */
    init {
        scope.launch {
            jobApplicationsTracker.applicationsView(jobOffer.trackingParams, _localFiltersFlow.value)
        }
    }

    /**
     * Commits the draft, so collectors of filtersFlow and isFilterAppliedFlow see the new value.
     */
    fun applyFilters() {
        _filtersFlow.value = _localFiltersFlow.value
        jobApplicationsTracker.filtersApply(_localFiltersFlow.value)
    }

    /**
     * Resets only the draft but keeps the applied phrase, so the search text survives clearing;
     * the list itself changes only after applyFilters.
     */
    fun clearFilters() {
        _localFiltersFlow.value = JobApplicationsFilters.DEFAULT.copy(phrase = _filtersFlow.value.phrase)
        jobApplicationsTracker.filtersClear(_localFiltersFlow.value)
    }

    fun closeFilters() {
        jobApplicationsTracker.filtersClose(_localFiltersFlow.value)
    }

    /**
     * A false result emits one error event; a true result emits nothing here.
     */
    fun deleteApplication(applicationId: String) {
        scope.launch {
            val isDeleted = deleteJobApplicationUseCase(applicationId)
            if (!isDeleted) {
                _errorMessageFlow.emit(Unit)
            }
        }
    }

    fun filterByAttachment(hasAttachment: Boolean) {
        _localFiltersFlow.value = _localFiltersFlow.value.copy(hasAttachment = hasAttachment)
        jobApplicationsTracker.filtersContent(_localFiltersFlow.value)
    }

    fun filterByNote(hasNote: Boolean) {
        _localFiltersFlow.value = _localFiltersFlow.value.copy(hasNote = hasNote)
        jobApplicationsTracker.filtersContent(_localFiltersFlow.value)
    }

    /**
     * searchFlow gets the raw text, while both filter copies get the phrase returned by
     * optimizeConfig.getSearchPhrase, so the list updates without applyFilters and no tracker call
     * happens here.
     */
    fun filterByPhrase(phrase: String) {
        trackSearch = true
        _searchFlow.value = phrase

        val searchPhrase = optimizeConfig.getSearchPhrase(phrase)
        _filtersFlow.value = _filtersFlow.value.copy(phrase = searchPhrase)
        _localFiltersFlow.value = _localFiltersFlow.value.copy(phrase = searchPhrase)
    }

    fun filterByRate(rate: JobApplicationRate?) {
        _localFiltersFlow.value = _localFiltersFlow.value.copy(rate = rate)
        jobApplicationsTracker.filtersRating(_localFiltersFlow.value)
    }

    fun filterBySort(sort: JobApplicationFilterSort) {
        _localFiltersFlow.value = _localFiltersFlow.value.copy(sort = sort)
        jobApplicationsTracker.filtersSort(_localFiltersFlow.value)
    }

    fun filterByStatus(status: JobApplicationFilterStatus) {
        _localFiltersFlow.value = _localFiltersFlow.value.copy(status = status)
        jobApplicationsTracker.filtersStatus(_localFiltersFlow.value)
    }

    fun filterByUnread(isUnread: Boolean) {
        _localFiltersFlow.value = _localFiltersFlow.value.copy(isUnread = isUnread)
        jobApplicationsTracker.filtersContent(_localFiltersFlow.value)
    }

    fun onItemClick(item: JobApplication) {
        // toIntOrNull yields null when the global id is not numeric, for example "abc", and the
        // click is still tracked.
        jobApplicationsTracker.applicationItemClick(item.candidate.globalId().toIntOrNull(), item.rate)
    }

    /**
     * Drops unapplied draft edits by copying the applied filters back.
     */
    fun restoreFilters() {
        _localFiltersFlow.value = _filtersFlow.value
    }

    fun showFilterSorting() {
        jobApplicationsTracker.filtersSortClick(_localFiltersFlow.value)
    }

    fun showFilters() {
        jobApplicationsTracker.filtersClick(_localFiltersFlow.value)
    }

    /**
     * Only the first call after a filterByPhrase reaches the tracker. For example,
     * filterByPhrase("dev") followed by two calls here tracks one search.
     */
    fun trackFilterByPhrase(phrase: String) {
        if (trackSearch) {
            jobApplicationsTracker.filtersSearch(phrase)
            trackSearch = false
        }
    }

    /**
     * Holds the dependencies shared by every presenter, so each create call needs only a scope and
     * a job offer.
     */
    class Factory(
        private val optimizeConfig: OptimizeConfig,
        private val filtersMapper: JobApplicationsFiltersMapper,
        private val jobApplicationsTracker: JobApplicationsTracker,
        private val getJobApplicationsCounterUseCase: GetJobApplicationsCounterUseCase,
        private val deleteJobApplicationUseCase: DeleteJobApplicationUseCase
    ) {

        fun create(
            coroutineScope: CoroutineScope?,
            jobOffer: JobOffer
        ) = JobApplicationsPresenter(
            coroutineScope = coroutineScope,
            optimizeConfig = optimizeConfig,
            jobOffer = jobOffer,
            filtersMapper = filtersMapper,
            jobApplicationsTracker = jobApplicationsTracker,
            getJobApplicationsCounterUseCase = getJobApplicationsCounterUseCase,
            deleteJobApplicationUseCase = deleteJobApplicationUseCase
        )
    }
}
