/*
 * Renders the public employer profile's open-positions section as a full-width card: an uppercased
 * title, a 16 dp gap, then a body chosen by jobOffersUiState. The offer list, total count, owner
 * flag and actions are passed unchanged to EmployerJobOffersCardContent, which decides what to
 * show for the list. The previews wrap the card in OlxTheme and cover owner and visitor views with
 * an empty list and with a null list, each in the Content state.
 */
package com.syletia.jobs.employerprofile.publicprofile.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.common.data.openapi.jobad.JobAdPresentationModel
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.label2
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileJobOffersUiState
import com.syletia.jobs.employerprofile.publicprofile.ui.model.JobOffersListActions
import com.syletia.jobs.employerprofile.publicprofile.ui.view.components.EmployerJobOffersCardContent
import com.syletia.jobs.employerprofile.views.joboffercard.components.JobOffersLoadingBox

/**
 * Holds no state of its own, so what it draws depends only on these parameters. jobOffersList may
 * be null and is forwarded untouched, leaving the null case to the content composable.
 */
@Composable
internal fun EmployerJobOffersCard(
    jobOffersList: List<JobAdPresentationModel>?,
    jobOffersUiState: EmployerProfileJobOffersUiState,
    isProfileOwner: Boolean,
    totalCount: Int,
    offersListActions: JobOffersListActions,
) {
    // This padding comes after fillMaxWidth and sits outside the card, so the card is inset 16 dp
    // from each side of its parent and 8 dp from whatever lies above and below it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Background is set before the vertical padding, so the 24 dp bands at the top and bottom
        // are painted in the primary background colour too.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(tokens.global.backgroundGlobalPrimary)
                .padding(vertical = 24.dp)
        ) {
            // The resource text is uppercased in code with Kotlin's locale-invariant uppercase(),
            // so translations need not be stored in capitals. Only the title gets the 24 dp
            // horizontal inset here.
            Text(
                text = stringResource(R.string.e_profile_jobs_open_positions).uppercase(),
                color = tokens.global.backgroundBrandPrimaryLight,
                style = label2,
                modifier = Modifier.padding(horizontal = 24.dp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Loading shows the loading box; Content shows the offers, or the empty or error card
            // for an empty or null list.
            if (jobOffersUiState == EmployerProfileJobOffersUiState.Loading) {
                JobOffersLoadingBox()
            } else if (jobOffersUiState == EmployerProfileJobOffersUiState.Content) {
                // A state that is neither Loading nor Content matches no branch, so the card then
                // shows only the title and the gap.
                EmployerJobOffersCardContent(
                    jobOffersList = jobOffersList,
                    totalCount = totalCount,
                    isProfileOwner = isProfileOwner,
                    offersListActions = offersListActions,
                )
            }
        }
    }
}

/**
 * Shows the owner's card in the Content state with an empty list and a total count of zero.
 */
@PreviewLightDark
@Composable
private fun EmployerJobOffersCardPreview() {
    OlxTheme {
        EmployerJobOffersCard(
            jobOffersUiState = EmployerProfileJobOffersUiState.Content,
            jobOffersList = emptyList(),
            offersListActions = JobOffersListActions(),
            isProfileOwner = true,
            totalCount = 0,
        )
    }
}

@PreviewLightDark
@Composable
private fun EmptyEmployerJobOffersCardPreview() {
    OlxTheme {
        EmployerJobOffersCard(
            jobOffersUiState = EmployerProfileJobOffersUiState.Content,
            jobOffersList = emptyList(),
            totalCount = 0,
            isProfileOwner = true,
            offersListActions = JobOffersListActions(),
        )
    }
}

/**
 * A visitor's view, isProfileOwner false, with no offers: the empty card without the post button.
 */
@PreviewLightDark
@Composable
private fun EmptyUserJobOffersCardPreview() {
    OlxTheme {
        EmployerJobOffersCard(
            jobOffersUiState = EmployerProfileJobOffersUiState.Content,
            jobOffersList = emptyList(),
            totalCount = 0,
            isProfileOwner = false,
            offersListActions = JobOffersListActions(),
        )
    }
}

@PreviewLightDark
@Composable
private fun ErrorUserJobOffersCardPreview() {
    OlxTheme {
        // A null list in the Content state, seen by a visitor, previews the null case that the
        // content composable turns into the error card.
        EmployerJobOffersCard(
            jobOffersUiState = EmployerProfileJobOffersUiState.Content,
            jobOffersList = null,
            totalCount = 0,
            isProfileOwner = false,
            offersListActions = JobOffersListActions(),
        )
    }
}
