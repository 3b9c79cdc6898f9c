/*
 * Shows an employer's paged job offers as one of four screens chosen from the paging state:
 * loading, empty result, error with retry, or a scrolling list of cards.
 * EmployerJobOffersListingView picks the screen and passes the success case to
 * JobOffersListingColumn. That column marks each card as a favourite when its id is in the
 * observed set, and passes the offer's id to the caller's callbacks on clicks.
 */
package com.syletia.jobs.employerprofile.joboffers.ui.views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.norravia.common.paging.compose.isEmpty
import com.norravia.common.paging.compose.isError
import com.norravia.common.paging.compose.isLoading
import com.norravia.common.paging.compose.isSuccess
import com.norravia.ui.view.OlxErrorGeneric
import com.syletia.jobs.design.ErrorScreen
import com.syletia.jobs.design.LoadingScreen
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOffer
import com.syletia.jobs.employerprofile.views.joboffercard.JobOfferCard

/**
 * Test tags. The item tag is a prefix followed by the offer id, so an offer with id "42" is tagged
 * "employer_job_offers_item42".
 */
const val EMPLOYERS_JOB_OFFERS_LISTING = "employer_job_offers_listing"
const val EMPLOYERS_JOB_OFFERS_ITEM = "employer_job_offers_item"

@Composable
fun EmployerJobOffersListingView(
    paginatedJobOffers: LazyPagingItems<EmployerJobOffer>,
    observedOffersIds: Set<String>,
    isProfileOwner: Boolean,
    profileLogo: String?,
    onJobOfferClickAction: (String) -> Unit = {},
    onChangeObservedStatus: (String) -> Unit = {}
) {

    // Branches are tried top to bottom and the first true one wins, so loading takes precedence
    // over empty, error and success. If no check holds, nothing is drawn.
    when {
        paginatedJobOffers.isLoading -> LoadingScreen(modifier = Modifier.fillMaxSize())

        paginatedJobOffers.isEmpty -> EmployerJobOffersEmptySearchResult()

        // Retry calls refresh on the paging items, which reloads the data from the start so the
        // state passes through these checks again.
        paginatedJobOffers.isError -> ErrorScreen(
            error = OlxErrorGeneric(
                onRetry = paginatedJobOffers::refresh
            )
        )

        // The callbacks are wrapped in new lambdas that pass the offer id through unchanged.
        paginatedJobOffers.isSuccess -> JobOffersListingColumn(
            paginatedJobOffers = paginatedJobOffers,
            observedOffersIds = observedOffersIds,
            isProfileOwner = isProfileOwner,
            profileLogo = profileLogo,
            onJobOfferClickAction = { onJobOfferClickAction(it) },
            onChangeObservedStatus = { onChangeObservedStatus(it) },
        )

    }
}

@Composable
private fun JobOffersListingColumn(
    paginatedJobOffers: LazyPagingItems<EmployerJobOffer>,
    observedOffersIds: Set<String>,
    isProfileOwner: Boolean,
    profileLogo: String?,
    onJobOfferClickAction: (String) -> Unit = {},
    onChangeObservedStatus: (String) -> Unit = {}
) {

    LazyColumn(modifier = Modifier.testTag(EMPLOYERS_JOB_OFFERS_LISTING)) {
        // Creates one slot per item counted so far. Reading the paging items by index also lets
        // paging fetch further pages as the user scrolls, and a null entry that is not yet loaded
        // leaves its slot empty.
        items(
            paginatedJobOffers.itemCount
        ) { index ->
            paginatedJobOffers[index]?.let { jobOffer ->
                JobOfferCard(
                    jobOffer = jobOffer,
                    profilesLogo = profileLogo,
                    isFavorite = observedOffersIds.contains(jobOffer.id),
                    isProfileOwner = isProfileOwner,
                    modifier = Modifier
                        .testTag(EMPLOYERS_JOB_OFFERS_ITEM + paginatedJobOffers[index]?.id.orEmpty())
                        .padding(
                            start = 12.dp,
                            end = 12.dp,
                            bottom = 12.dp
                        ),
                    3,
                    onJobOfferClick = {
                        onJobOfferClickAction(jobOffer.id)
                    },
                    onFavoriteClick = {
                        onChangeObservedStatus(jobOffer.id)
                    }
                )
            }
        }
    }
}
