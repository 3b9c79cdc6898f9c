/*
 * Exposes the job offers screen as a paged offers stream plus search, filter, counter and
 * filter-applied flows, all read from one presenter. Each user action is forwarded unchanged to
 * that presenter, which drives its filters flow, and the offers stream rebuilds from each new
 * filters value.
 */
package com.syletia.jobs.employerpanel.offers.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syletia.jobs.employerpanel.offers.domain.usecase.GetJobOffersUseCase
import com.syletia.jobs.employerpanel.paging.extensions.cachedIn
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferSort
import com.syletia.jobs.employerpanel.shared.offers.ui.JobOffersPresenter
import com.syletia.jobs.employerpanel.shared.offers.ui.model.JobOfferFilterStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class JobOffersViewModel @Inject constructor(
    factory: JobOffersPresenter.Factory,
    getJobOffersUseCase: GetJobOffersUseCase,
) : ViewModel() {

    /**
     * Although lazy, the property initializers below read it during construction, so the presenter
     * is created then and bound to this ViewModel's scope.
     */
    private val presenter: JobOffersPresenter by lazy { factory.create(viewModelScope) }

    val searchFlow = presenter.getSearchFlow()
    val localFiltersFlow = presenter.getLocalFiltersFlow()
    val offersCounterFlow = presenter.offersCounterFlow
    val isFilterAppliedFlow = presenter.isFilterAppliedFlow

    /**
     * The debounce delay depends on each value's phrase, and transformLatest cancels the previous
     * query whenever newer filters arrive.
     */
    val jobOffersFlow = presenter.getFiltersFlow()
        .debounce { presenter.optimizeConfig.getDebounceTime(it.phrase) }
        .transformLatest { filters ->
            presenter.trackFilterByPhrase(filters.phrase)
            // The inner scope uses the current transformLatest block's context, so that cache ends
            // when newer filters cancel the block. The outer cachedIn keeps results in
            // viewModelScope across collectors.
            emitAll(
                getJobOffersUseCase(
                    filters = presenter.filtersMapper.mapJobOffersParams(filters)
                )
                    .pagingDataFlow
                    .cachedIn(CoroutineScope(currentCoroutineContext()), cachedInFor = presenter.optimizeConfig.pagingCache)
            )
        }
        .cachedIn(viewModelScope, cachedInFor = presenter.optimizeConfig.pagingCache)

    // region Actions

    fun applyFilters() = presenter.applyFilters()

    fun filterByPhrase(phrase: String) = presenter.filterByPhrase(phrase)

    fun onItemClick() = presenter.onItemClick()

    fun filterBySort(sort: JobOfferSort) = presenter.filterBySort(sort)

    fun filterByStatus(status: JobOfferFilterStatus) = presenter.filterByStatus(status)

    fun restoreFilters() = presenter.restoreFilters()

    fun clearFilters() = presenter.clearFilters()

    fun closeFilters() = presenter.closeFilters()

    fun showFilters() = presenter.showFilters()

    fun showFilterSorting() = presenter.showFilterSorting()

    fun showFilterStatuses() = presenter.showFilterStatuses()

    // endregion
}
