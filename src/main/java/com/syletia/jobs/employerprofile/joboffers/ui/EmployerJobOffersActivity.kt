/*
 * Shows an employer's job offers, started by a helper that puts the employer id and an optional
 * logo URL into the intent extras. The Hilt-provided view model exposes state flows that the
 * composable collects with lifecycle awareness and passes into the screen. User actions are routed
 * back to view model methods. A separate collector of the events flow opens the favourites login
 * when an event asks for it.
 */
package com.syletia.jobs.employerprofile.joboffers.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.actions.ListingActions
import com.syletia.jobs.employerprofile.joboffers.ui.model.EmployerJobOffersActions
import com.syletia.jobs.employerprofile.joboffers.ui.views.EmployerJobOffersScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmployerJobOffersActivity : Hilt_EmployerJobOffersActivity() {

    companion object {
        /**
         * Both keys name extras set by startActivity; the logo extra may hold null when no logo
         * URL is given.
         */
        const val ARGUMENT_EMPLOYER_ID = "employerId"
        const val ARGUMENT_EMPLOYER_LOGO = "employerLogo"

        fun startActivity(
            context: Context,
            employerId: String,
            employerLogoUrl: String?
        ) {
            context
                .startActivity(
                    Intent(
                        context,
                        EmployerJobOffersActivity::class.java
                    )
                        .putExtra(ARGUMENT_EMPLOYER_ID, employerId)
                        .putExtra(ARGUMENT_EMPLOYER_LOGO, employerLogoUrl)
                )
        }
    }

    private val viewModel: EmployerJobOffersViewModel by viewModels()

    @Composable
    private fun SetupView() {
        OlxTheme {
            // The owner flag is read once per composition and reused by the card-click lambda, so
            // opening an offer uses the value from the latest composition.
            val isUserProfileOwner = viewModel.isUserProfileOwner
            // The job offers flow is passed as the flow itself rather than collected here, leaving
            // collection to the screen.
            val jobOffersFlow = viewModel.jobOffersFlow
            val offersTotalsFlow = viewModel.offersTotalsFlow.collectAsStateWithLifecycle().value
            val observedJobOffersIdsFlow = viewModel.observedJobOffersIdsFlow.collectAsStateWithLifecycle().value
            val searchPhraseFlow = viewModel.searchPhraseFlow.collectAsStateWithLifecycle().value
            val filtersFlow = viewModel.filtersFlow.collectAsStateWithLifecycle().value
            // With an initial value of null, snackbarType stays null until the first event arrives
            // or when an event is null.
            val eventsFlow = viewModel.eventsFlow.collectAsStateWithLifecycle(null).value?.snackbarType

            EmployerJobOffersScreen(
                jobOffers = jobOffersFlow,
                totals = offersTotalsFlow,
                observedOffersIds = observedJobOffersIdsFlow,
                searchPhrase = searchPhraseFlow,
                appliedFilters = filtersFlow,
                isProfileOwner = isUserProfileOwner,
                profileLogo = viewModel.profileLogo,
                snackbarType = eventsFlow,
                actions = EmployerJobOffersActions(
                    onJobOfferFavourite = viewModel::changeJobOfferObservedStatus,
                    onSearchClick = viewModel::trackOnSearchBarClick,
                    onSearchChange = viewModel::changeSearchPhrase,
                    onCityDropdownOpen = { if (it) viewModel.trackCityFiltersExpanded() },
                    onCityFilterChange = viewModel::applyCityFilter,
                    onCategoryDropdownOpen = { if (it) viewModel.trackCategoryFiltersExpanded() },
                    onCategoryFilterChange = viewModel::applyCategoryFilter,
                    onJobOfferCardClick = { offerId ->
                        openJobOffer(offerId, isUserProfileOwner)
                    }
                )
            )
        }
    }

    private fun observeEvents() {
        // A null event, or one whose shouldOpenLogin is false or null, starts nothing.
        collectLatestLifecycleFlow(viewModel.eventsFlow) { event ->
            if (event?.shouldOpenLogin == true) startActivity(ListingActions.favoritesLogin(this))
        }
    }

    private fun openJobOffer(jobOfferId: String, isUserProfileOwner: Boolean) {
        // The open is tracked before navigation starts, and the owner flag is passed on to the
        // single-ad screen.
        viewModel.trackJobOfferOpened(jobOfferId)
        startActivity(Actions.singleAdOpen(this, jobOfferId, isUserProfileOwner))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects in super.onCreate, so it must run before the view model or the content is
        // used.
        super.onCreate(savedInstanceState)
        // observeEvents runs once here, outside setContent, so a recomposition starts no further
        // collector.
        setContent {
            SetupView()
        }
        observeEvents()
    }
}
