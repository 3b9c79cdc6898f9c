package com.syletia.jobs.employerpanel.applications.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.syletia.jobs.employerpanel.applications.domain.usecase.GetJobApplicationsUseCase
import com.syletia.jobs.employerpanel.paging.extensions.cachedIn
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplication
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.applications.ui.JobApplicationsPresenter
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationFilterSort
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationFilterStatus
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class JobApplicationsViewModel @Inject constructor(
    factory: JobApplicationsPresenter.Factory,
    state: SavedStateHandle,
    getJobApplicationsUseCase: GetJobApplicationsUseCase
) : ViewModel() {
    /**
     * The screen cannot work without the offer. Creating the ViewModel without the "JobOffer" key
     * fails immediately instead of later.
     */
    val jobOffer: JobOffer = state["JobOffer"] ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Lazy so the presenter is built after jobOffer is read. The flow properties below touch it
     * during construction, so in practice it is created with the ViewModel.
     */
    internal val presenter by lazy { factory.create(viewModelScope, jobOffer) }

    val errorMessageFlow = presenter.errorMessageFlow

    val searchFlow = presenter.searchFlow

    val localFiltersFlow = presenter.localFiltersFlow

    val applicationsCounterFlow = presenter.applicationsCounterFlow

    val isFilterAppliedFlow = presenter.isFilterAppliedFlow

    val jobApplicationsFlow: Flow<PagingData<JobApplication>> = presenter.filtersFlow
        .debounce { presenter.optimizeConfig.getDebounceTime(it.phrase) }
        .flatMapLatest {
            // Runs before loading, once per debounced emission, including the initial filters.
            presenter.trackFilterByPhrase(it.phrase)
            // Scope of this emission's inner flow; flatMapLatest cancels it on the next emission.
            val queryScope = CoroutineScope(currentCoroutineContext())
            val applications = getJobApplicationsUseCase(jobOffer.id, presenter.filtersMapper.mapJobApplicationsParams(it), queryScope)
            // Reassigned on every new filter emission, so the ids always describe the latest
            // query. flatMapLatest cancels the previous inner flow, and this stateIn collection
            // stops with it. stateIn suspends until the first ids value arrives.
            _jobsApplicationsIds = applications.idsFlow.stateIn(queryScope)
            // Each query's pages are cached in the query's scope, and the merged flow is cached again
            // below. A recreated collector then gets the current pages without reloading.
            applications.pagingDataFlow.cachedIn(queryScope, presenter.optimizeConfig.pagingCache)
        }
        .cachedIn(viewModelScope, presenter.optimizeConfig.pagingCache)

    // IDs of the currently loaded applications; set once the first filters are collected,
    // so it may still be uninitialized when read.
    private lateinit var _jobsApplicationsIds: StateFlow<List<String>?>

    fun applyFilters() = presenter.applyFilters()

    fun clearFilters() = presenter.clearFilters()

    fun closeFilters() = presenter.closeFilters()

    fun deleteApplication(applicationId: String) =
        presenter.deleteApplication(applicationId)

    fun filterByAttachment(hasAttachment: Boolean) =
        presenter.filterByAttachment(hasAttachment)

    fun filterByNote(hasNote: Boolean) =
        presenter.filterByNote(hasNote)

    fun filterByPhrase(phrase: String) =
        presenter.filterByPhrase(phrase)

    fun filterByRate(rate: JobApplicationRate?) =
        presenter.filterByRate(rate)

    fun filterBySort(sort: JobApplicationFilterSort) =
        presenter.filterBySort(sort)

    fun filterByStatus(status: JobApplicationFilterStatus) =
        presenter.filterByStatus(status)

    fun filterByUnread(isUnread: Boolean) =
        presenter.filterByUnread(isUnread)

    /**
     * Reads the IDs safely, returning an empty list when they are not available yet.
     */
    fun getJobsApplicationsIds() = runCatching {
        // Reading the lateinit before the first filters are collected throws. The runCatching
        // turns that, or a null value, into an empty list.
        _jobsApplicationsIds.value
    }.getOrNull().orEmpty()

    fun onItemClick(item: JobApplication) = presenter.onItemClick(item)

    fun restoreFilters() = presenter.restoreFilters()

    fun showFilterSorting() = presenter.showFilterSorting()

    fun showFilters() = presenter.showFilters()
}
