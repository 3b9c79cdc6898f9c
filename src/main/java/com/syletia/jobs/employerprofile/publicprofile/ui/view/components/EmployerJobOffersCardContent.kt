/*
 * Chooses one of three job offer cards for an employer profile from the state of the offers list:
 * a null list shows an error card with retry, and an empty list shows an empty card.
 */
package com.syletia.jobs.employerprofile.publicprofile.ui.view.components

import androidx.compose.runtime.Composable
import com.norravia.common.data.openapi.jobad.JobAdPresentationModel
import com.syletia.jobs.employerprofile.publicprofile.ui.model.JobOffersListActions
import com.syletia.jobs.employerprofile.views.joboffercard.JobOffersEmptyCard
import com.syletia.jobs.employerprofile.views.joboffercard.JobOffersErrorCard

@Composable
fun EmployerJobOffersCardContent(
    jobOffersList: List<JobAdPresentationModel>?,
    totalCount: Int?,
    isProfileOwner: Boolean,
    offersListActions: JobOffersListActions
) {
    // The null check must come first, because the empty check relies on the smart cast it
    // provides.
    when {
        jobOffersList == null -> {
            JobOffersErrorCard(
                onTryAgainClick = offersListActions.onTryAgainClick
            )
        }

        jobOffersList.isEmpty() -> {
            JobOffersEmptyCard(
                showPostOfferButton = isProfileOwner,
                onPostOfferClick = offersListActions.onPostOfferClick
            )
        }

        else -> {
            // A null total count becomes 0, so three offers with no total pass a count of 0.
            EmployerJobOffersHorizontalView(
                jobOffers = jobOffersList,
                totalJobOffersCount = totalCount ?: 0,
                actions = offersListActions
            )
        }
    }
}
