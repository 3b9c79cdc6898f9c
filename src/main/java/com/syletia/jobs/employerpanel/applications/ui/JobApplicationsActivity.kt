/*
 * Shows the applications received for one job offer in a Compose screen and passes user actions to
 * a Hilt-provided view model. The screen reads the search phrase, local filters, counter and
 * applied-filter flag from view model flows. These are collected with lifecycle awareness, so they
 * only update while the activity is active. Search, filter, sort and delete events go back to the
 * view model, while tapping an application or the offer starts another activity. Errors arrive on
 * a separate flow and are shown as a generic toast.
 */
package com.syletia.jobs.employerpanel.applications.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.ui.widget.showToast
import com.syletia.jobs.employerpanel.candidate.ui.JobCandidateDetailsActivity
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplication
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationFiltersActions
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class JobApplicationsActivity : Hilt_JobApplicationsActivity() {

    companion object {
        const val ARGUMENT_JOB_OFFER = "JobOffer"
        /**
         * The offer is stored under ARGUMENT_JOB_OFFER, so JobOffer must match one of the
         * Intent.putExtra overloads for this to compile.
         */
        fun getIntent(
            context: Context,
            jobOffer: JobOffer
        ) = Intent(
            context,
            JobApplicationsActivity::class.java
        )
            .putExtra(ARGUMENT_JOB_OFFER, jobOffer)
    }

    /**
     * Obtained lazily through viewModels(), so the same instance survives configuration changes
     * and is first created when SetupView or observeData reads it.
     */
    private val viewModel: JobApplicationsViewModel by viewModels()

    @Composable
    private fun SetupView() {
        OlxTheme {
            JobApplicationsScreen(
                jobApplicationsFlow = viewModel.jobApplicationsFlow,
                jobOffer = viewModel.jobOffer,
                searchPhrase = viewModel.searchFlow.collectAsStateWithLifecycle().value,
                filters = viewModel.localFiltersFlow.collectAsStateWithLifecycle().value,
                filtersCounter = viewModel.applicationsCounterFlow.collectAsStateWithLifecycle(
                    initialValue = null
                ).value,
                isFilterApplied = viewModel.isFilterAppliedFlow.collectAsStateWithLifecycle(
                    initialValue = false
                ).value,
                onOfferClick = onOfferClick,
                onSearchPhrase = { phrase -> viewModel.filterByPhrase(phrase) },
                filtersActions = JobApplicationFiltersActions(
                    onFiltersApply = { viewModel.applyFilters() },
                    onFiltersClear = { viewModel.clearFilters() },
                    onFiltersRestore = { viewModel.restoreFilters() },
                    onFiltersShow = { viewModel.showFilters() },
                    onFiltersClose = { viewModel.closeFilters() },
                    onFiltersSortingShow = { viewModel.showFilterSorting() },
                    onFilterSort = { sort -> viewModel.filterBySort(sort) },
                    onFilterStatus = { status -> viewModel.filterByStatus(status) },
                    onFilterRating = { rank -> viewModel.filterByRate(rank) },
                    onFilterUnread = { isRead -> viewModel.filterByUnread(isRead) },
                    onFilterWithNote = { hasNote -> viewModel.filterByNote(hasNote) },
                    onFilterWithAttachment = { hasAttachment -> viewModel.filterByAttachment(hasAttachment) }
                ),
                onDeleteClick = { applicationId -> viewModel.deleteApplication(applicationId) },
                onItemClick = onItemClick
            )
        }
    }

    /**
     * Property initialisers run at construction, so this lambda exists before onCreate composes
     * the screen that uses it. The view model is told about the click before the intent is built.
     * The details screen gets the offer, the chosen id and the list from getJobsApplicationsIds.
     */
    private val onItemClick: (JobApplication) -> Unit = { item ->
        viewModel.onItemClick(item)
        val intent = JobCandidateDetailsActivity.getIntent(
            context = this,
            jobOffer = viewModel.jobOffer,
            jobApplicationId = item.id,
            applicationIds = viewModel.getJobsApplicationsIds()
        )
        startActivity(intent)
    }

    /**
     * Passes the offer id to Actions.singleAdOpen with a fixed true flag and starts the intent it
     * returns.
     */
    private val onOfferClick: (offerId: String) -> Unit = { offerId ->
        startActivity(
            Actions.singleAdOpen(this, offerId, true)
        )
    }


    private fun observeData() {
        // Each emission shows the same toast, and the emitted message value is ignored.
        collectLatestLifecycleFlow(viewModel.errorMessageFlow) { showErrorMessage() }
    }

    private fun showErrorMessage() {
        showToast(this, R.string.something_went_wrong)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Composition is set up first, and the error collector is registered afterwards. Both run
        // again whenever the activity is recreated.
        setContent { SetupView() }
        observeData()
    }

}
