/*
 * Hosts the employer's job offers list as a Compose screen and connects it to JobOffersViewModel.
 * SetupView turns the view model's flows into lifecycle-aware state, so they are collected only
 * while the activity is at least started. Search, filter and sorting events go straight to the
 * matching view model methods. Tapping an offer tells the view model and then opens the
 * applications screen for that offer.
 */
package com.syletia.jobs.employerpanel.offers.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.design.core.compose.OlxTheme
import com.syletia.jobs.employerpanel.applications.ui.JobApplicationsActivity
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.employerpanel.shared.offers.ui.model.JobOfferFiltersActions
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects dependencies through the generated base class, which lets the viewModels() delegate
 * resolve the Hilt-built view model.
 */
@AndroidEntryPoint
class JobOffersActivity: Hilt_JobOffersActivity() {

    /**
     * The view model is scoped to this activity, so flow state survives configuration changes.
     */
    private val viewModel: JobOffersViewModel by viewModels()

    @Composable
    private fun SetupView() {
        OlxTheme {

            val filterText by viewModel.searchFlow.collectAsStateWithLifecycle()
            val localFilters by viewModel.localFiltersFlow.collectAsStateWithLifecycle()
            // The counter is null until the flow first emits, so the screen must handle a missing
            // count.
            val offersCounter by viewModel.offersCounterFlow.collectAsStateWithLifecycle(initialValue = null)
            // Until the first emission the screen treats filters as not applied.
            val isFilterApplied by viewModel.isFilterAppliedFlow.collectAsStateWithLifecycle(initialValue = false)

            JobOffersScreen(
                jobOffersFlow = viewModel.jobOffersFlow,
                searchPhrase = filterText,
                filters = localFilters,
                filtersCounter = offersCounter,
                isFilterApplied = isFilterApplied,
                onSearchPhrase = { viewModel.filterByPhrase(it) },
                filtersActions = JobOfferFiltersActions(
                    onFiltersApply = { viewModel.applyFilters() },
                    onFiltersClear = { viewModel.clearFilters() },
                    onFiltersRestore = { viewModel.restoreFilters() },
                    onFiltersShow = { viewModel.showFilters() },
                    onFiltersClose = { viewModel.closeFilters() },
                    onFiltersSortingShow = { viewModel.showFilterSorting() },
                    onFiltersStatusesShow = { viewModel.showFilterStatuses() },
                    onFilterSort = { viewModel.filterBySort(it) },
                    onFilterStatus = { viewModel.filterByStatus(it) }
                ),
                onItemClick = onItemClick
            )
        }
    }

    /**
     * Held as a property, so the screen receives the same lambda instance on every recomposition.
     */
    private val onItemClick: (JobOffer) -> Unit = {
        viewModel.onItemClick()
        startActivity(JobApplicationsActivity.getIntent(this, it))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContent runs after super.onCreate, so Hilt injection is already done.
        setContent { SetupView() }
    }
}
