/*
 * Shows an employer's job offers as a horizontally scrolling row of fixed-width cards with an
 * optional "see all" text link underneath. The public composable computes one flag from the total
 * offer count and passes it to both the row and the link, so the trailing "see all" card and the
 * link always appear or hide together. Card clicks and favourite clicks go to JobOffersListActions
 * by offer id.
 */
package com.syletia.jobs.employerprofile.publicprofile.ui.view.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.common.data.openapi.jobad.JobAdActions
import com.norravia.common.data.openapi.jobad.JobAdPresentationModel
import com.norravia.listing.ui.jobs.ad.JobAdCardVertical
import com.syletia.jobs.design.UnderlinedTextColumn
import com.syletia.jobs.employerprofile.impl.R
import com.syletia.jobs.employerprofile.publicprofile.ui.model.JobOffersListActions
import com.syletia.jobs.employerprofile.views.joboffercard.SeeAllJobOffersCard

/**
 * Test tags; the job offer tag gets the offer id appended, so an id of 42 gives
 * "employer_profile_job_offer42", and a null id gives the suffix "null".
 */
const val EMPLOYER_PROFILE_HORIZONTAL_JOB_OFFER: String = "employer_profile_job_offer"
const val EMPLOYER_PROFILE_SEE_ALL_BUTTON: String = "employer_profile_see_all_button"
const val EMPLOYER_PROFILE_HORIZONTAL_PAGER =
    "employer_profile_horizontal_pager"

@Composable
@ExperimentalFoundationApi
fun EmployerJobOffersHorizontalView(
    jobOffers: List<JobAdPresentationModel>,
    totalJobOffersCount: Int,
    actions: JobOffersListActions
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uses the total count, not the size of the shown list: a total of 6 with 5 loaded offers
        // shows the card and link, while a total of exactly 5 shows neither.
        val shouldShowAllJobOffersCard = totalJobOffersCount > 5

        JobOffersRow(jobOffers, shouldShowAllJobOffersCard, actions)

        SeeAllJobOffersButton(
            shouldShowAllJobOffersCard,
            totalJobOffersCount
        ) { actions.onSeeAllJobOffersClick() }
    }
}

@Composable
private fun JobOffersRow(
    jobOffers: List<JobAdPresentationModel>,
    shouldShowAllJobOffersCard: Boolean,
    actions: JobOffersListActions,
) {
    // IntrinsicSize.Max gives the row the height of its tallest card. The padding comes before
    // horizontalScroll, so it stays fixed outside the scrolling content. Center arrangement only
    // matters when all cards fit without scrolling.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .horizontalScroll(rememberScrollState())
            .testTag(EMPLOYER_PROFILE_HORIZONTAL_PAGER),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Offers with a null id still render, but their ad and favourite clicks do nothing.
        jobOffers.forEach { jobOffer ->
            JobAdCardVertical(
                modifier = Modifier
                    .testTag(EMPLOYER_PROFILE_HORIZONTAL_JOB_OFFER + jobOffer.id)
                    .width(160.dp)
                    .padding(horizontal = 4.dp),
                presentationModel = jobOffer,
                actions = JobAdActions(
                    onAdClick = {
                        jobOffer.id?.let { actions.onJobOfferClick(it) }
                    },
                    onFavoriteClick = {
                        jobOffer.id?.let { actions.onAdJobOfferToFavouritesClick(it) }
                    },
                )
            )
        }

        // Placed after the last offer, so it is only reached by scrolling to the end of the row.
        if (shouldShowAllJobOffersCard) {
            SeeAllJobOffersCard(
                onClick = actions.onSeeAllJobOffersClick
            )
        }
    }
}

@Composable
private fun SeeAllJobOffersButton(
    shouldShowSeeAllCard: Boolean,
    totalJobOffersCount: Int,
    onSeeAllJobOffersClick: () -> Unit
) {
    if (shouldShowSeeAllCard) {
        // The two strings are joined directly, so any space between them must come from the
        // resources themselves.
        UnderlinedTextColumn(
            text = stringResource(com.norravia.ui.R.string.see_all) +
                    stringResource(R.string.jobs_offer_count, totalJobOffersCount),
            modifier = Modifier
                .padding(top = 8.dp)
                .testTag(EMPLOYER_PROFILE_SEE_ALL_BUTTON)
                .clickable {
                    onSeeAllJobOffersClick()
                }
        )
    }
}
