/*
 * Renders the success state of an employer's public profile as one vertically scrolling column of
 * cards: banner, info, additional info, optional benefits and recruitment process, job offers,
 * survey and optional contact. All content is read from the Success state's employer profile.
 * Cards that take callbacks forward clicks to the EmployerProfileActions passed in. The view holds
 * no state of its own apart from the scroll position.
 */
package com.syletia.jobs.employerprofile.publicprofile.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileActions
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileScreenUiState
import com.syletia.jobs.employerprofile.publicprofile.ui.model.JobOffersListActions

@Composable
fun EmployerProfileMainView(
    employerProfileUiState: EmployerProfileScreenUiState.Success,
    isUserProfileOwner: Boolean,
    actions: EmployerProfileActions,
    modifier: Modifier = Modifier,
) {
    val employerProfile = employerProfileUiState.employerProfile
    // The scroll state is remembered across recompositions, so the position survives state
    // updates. Because this is a plain Column rather than a lazy list, every card is composed at
    // once.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CompanyBannerView(
            bannerUrl = employerProfile.bannerUrl,
        )
        EmployerInfoCard(employerProfile)
        EmployerAdditionalInfoCard(
            employerProfile = employerProfile,
            actions = actions,
        )
        // The benefits and recruitment process cards are left out entirely when the profile holds
        // null for them.
        employerProfile.benefits?.let { EmployerBenefitsCard(it) }
        employerProfile.employerRecruitmentProcesses?.let {
            EmployerRecruitmentProcessCard(it, { actions.onRecruitmentProcessTabClick() })
        }
        EmployerJobOffersCard(
            jobOffersList = employerProfile.jobOffersList,
            jobOffersUiState = employerProfileUiState.jobOffersUiState,
            isProfileOwner = isUserProfileOwner,
            totalCount = employerProfile.totalOffersCount,
            offersListActions = JobOffersListActions(
                onSeeAllJobOffersClick = { actions.onSeeAllJobOffersClick() },
                onAdJobOfferToFavouritesClick = { actions.onChangeJobOfferObservedStatusClick(it) },
                onJobOfferClick = { actions.onJobOfferClick(it) },
                onTryAgainClick = { actions.onJobOffersErrorClick() },
                onPostOfferClick = { actions.onPostJobOfferClick() },
            ),
        )
        EmployerProfileSurveyCard({ actions.onShareFeedbackClick() })
        // The contact card appears only when headquarters is non-null. Contact info alone does not
        // bring it up.
        employerProfile.headquarters?.let {
            CompanyContactCard(
                companyHeadquarters = it,
                companyContact = employerProfile.contactInfo,
                companyName = employerProfile.companyName,
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun EmployerProfileMainViewPreview(
) {
    OlxTheme{
    }
}
