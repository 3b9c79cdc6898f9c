/*
 * Builds the employer job offers screen: a Scaffold with a back-enabled top bar and a snackbar
 * host, then a column holding the filters view above a paged listing of offers. The same
 * remembered snackbar host state goes to both EmployerProfileSnackBar, with the requested snackbar
 * type, and the Scaffold's host. The paging flow is turned into LazyPagingItems inside the
 * content. Clicks and favourite toggles are forwarded through remembered lambdas to the caller's
 * actions.
 */
package com.syletia.jobs.employerprofile.joboffers.ui.views

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.design.components.snackbar.OlxSnackbarHost
import com.norravia.design.components.snackbar.OlxSnackbarHostState
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOffer
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOffersTotals
import com.syletia.jobs.employerprofile.joboffers.ui.model.EmployerJobOffersActions
import com.syletia.jobs.employerprofile.joboffers.ui.model.EmployerJobOffersFilters
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileSnackbarType
import com.syletia.jobs.employerprofile.views.DefaultTopBar
import com.syletia.jobs.employerprofile.views.EmployerProfileSnackBar
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state of its own apart from the snackbar host state; offers, totals, observed ids,
 * search phrase and filters all come from the caller, and user input goes back out through
 * actions.
 */
@Composable
fun EmployerJobOffersScreen(
    jobOffers: Flow<PagingData<EmployerJobOffer>>,
    totals: EmployerJobOffersTotals?,
    observedOffersIds: Set<String>,
    searchPhrase: String,
    appliedFilters: EmployerJobOffersFilters,
    isProfileOwner: Boolean,
    profileLogo: String?,
    snackbarType: EmployerProfileSnackbarType?,
    actions: EmployerJobOffersActions = EmployerJobOffersActions(),
) {
    // The owner is nullable when no dispatcher owner is provided in the composition.
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    // Despite its name, this holds the back dispatcher; when it is null, the top bar's back tap
    // does nothing because of the safe call below.
    val context = onBackPressedDispatcherOwner?.onBackPressedDispatcher
    // Remembered so that the snackbar trigger and the Scaffold host keep using one instance across
    // recompositions.
    val snackbarHostState = remember { OlxSnackbarHostState() }
    EmployerProfileSnackBar(
        snackbarHostState = snackbarHostState,
        type = snackbarType,
    )

    Scaffold(topBar = {
        DefaultTopBar(
            title = stringResource(R.string.e_profile_jobs_open_positions),
            onBackPressed = {
                context?.onBackPressed()
            },
        )
    },
        snackbarHost = {
            OlxSnackbarHost(
                hostState = snackbarHostState,
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Collects the paging flow within this composition, so loaded pages and load states
            // are read from pagingItems by the listing.
            val pagingItems: LazyPagingItems<EmployerJobOffer> = jobOffers.collectAsLazyPagingItems()
            EmployerJobOffersFiltersView(
                searchPhrase = searchPhrase,
                totals = totals,
                appliedFilters = appliedFilters,
                actions = actions,
            )
            // Keyed on actions, so a new lambda is made only when the actions value changes, not
            // on every recomposition.
            val onJobOfferItemClick = remember(actions) {
                { title: String -> actions.onJobOfferCardClick(title) }
            }
            // Forwards the offer id string unchanged to actions.onJobOfferFavourite.
            val changeObservedStatus = remember(actions) {
                { offerId: String -> actions.onJobOfferFavourite(offerId) }
            }
            // observedOffersIds is passed through as given, so the listing decides from it which
            // offers show as observed.
            EmployerJobOffersListingView(
                paginatedJobOffers = pagingItems,
                observedOffersIds = observedOffersIds,
                isProfileOwner = isProfileOwner,
                profileLogo = profileLogo,
                onJobOfferClickAction = onJobOfferItemClick,
                onChangeObservedStatus = changeObservedStatus,
            )
        }
    }
}

@PreviewLightDark()
@Composable
private fun EmployerJobOffersScreenPreview() = OlxTheme {
}
