/*
 * Builds the screen shown after a job application as one vertically scrolling column. The column
 * holds a banner with a close icon, a divider, and then up to three optional blocks, each chosen
 * only by the parameters passed in: a CV parsing section, a candidate profile card and a
 * recommendations list. Every user interaction goes through the single ApplySuccessPageActions
 * object, so this view keeps no state of its own apart from its scroll position. The preview
 * functions render the view inside OlxTheme with fixed sample data, one for each combination of
 * those blocks.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.ui.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLongLightDark
import com.syletia.jobs.ad.impl.applysuccesspage.ApplySuccessPageActions
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.ApplySuccessPageSection
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.CandidateProfileData
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationDetails
import com.syletia.jobs.ad.impl.applysuccesspage.ui.ApplySuccessPageViewModel.SearchUiState
import com.syletia.jobs.ad.impl.applysuccesspage.ui.model.CvParsingState
import com.syletia.jobs.ad.impl.applysuccesspage.ui.sections.ApplySuccessBanner
import com.syletia.jobs.ad.impl.applysuccesspage.ui.sections.ApplySuccessPageRecommendationsList
import com.syletia.jobs.ad.impl.applysuccesspage.ui.sections.CvParsingSection
import com.syletia.jobs.ad.impl.applysuccesspage.ui.sections.collectdata.CandidateProfileBanner
import com.syletia.jobs.ad.impl.applysuccesspage.ui.sections.collectdata.CandidateProfileCollectingCard
import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendationsList

/**
 * Stateless entry point; every visible block is decided only from these arguments, so callers
 * change the screen by passing new values rather than by calling into it.
 */
@Composable
fun ApplySuccessPageMainView(
    modifier: Modifier = Modifier,
    recommendationsList: JobAdRecommendationsList,
    candidateProfileData: CandidateProfileData?,
    applySuccessPageSectionToShow: ApplySuccessPageSection?,
    temporaryLocation: LocationDetails,
    isRecommendationsOptedIn: Boolean,
    cvParsingState: CvParsingState,
    searchBarUiState: SearchUiState,
    actions: ApplySuccessPageActions,
) {
    // The column owns the only scroll state, and it is remembered across recompositions, so the
    // whole page, including the recommendations, scrolls as one unit.
    Column(
        modifier =
            modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // banner
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The banner receives the continue-search and view-applications callbacks by position,
            // so their order must match the banner's parameter order.
            ApplySuccessBanner(
                actions.continueSearchAction,
                actions.viewMyApplicationsAction,
            )
            // Drawn after the banner inside a TopStart box, so it overlays the banner's top-left
            // corner. Size is applied before padding, leaving a 24 by 24 dp icon (40 − 16 on each
            // axis). Clickable comes last, so only that inner area reacts to taps.
            Image(
                painter = painterResource(R.drawable.olx_ic_close_small_thick),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(40.dp)
                        .padding(start = 16.dp, top = 16.dp)
                        .align(Alignment.TopStart).clickable {
                            // Closing only delegates to cancelAction; any navigation or cleanup
                            // belongs to the caller.
                            actions.cancelAction()
                        },
                colorFilter = ColorFilter.tint(tokens.icon.iconBrandPrimary),
            )
        }

        OlxDivider(
            modifier =
                Modifier.padding(
                    start = 12.dp,
                    top = 4.dp,
                    end = 12.dp,
                    bottom = 4.dp,
                ),
        )

        // All three conditions must hold. A null profile, a profile that fails its own eligibility
        // check, or a parsing state that is not available each hide the CV section.
        if (candidateProfileData != null &&
            candidateProfileData.isCvParsingEligible() &&
            cvParsingState.isCvParsingAvailable
        ) {
            // Inside this branch candidateProfileData is smart-cast to non-null, so the lambda can
            // safely pass its cvName when the user starts parsing.
            CvParsingSection(
                isProcessingFinished = cvParsingState.isCvParsingFinished,
                onParseCv = { actions.onParseCvAction(candidateProfileData.cvName) },
                viewMyApplicationsAction = actions.viewMyApplicationsAction,
            )
        }

        // The card is drawn whenever a section is given. Its contents additionally need profile
        // data, so a non-null section with a null profile yields the card's border and background
        // with nothing inside.
        if (applySuccessPageSectionToShow != null) {
            Card(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 12.dp,
                            vertical = 10.dp,
                        ),
                shape = RoundedCornerShape(4.dp),
                backgroundColor = tokens.global.backgroundGlobalPrimary,
                border = BorderStroke(1.dp, tokens.global.backgroundBrandTertiary),
                elevation = 0.dp,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Profile data feeds both the completeness/name banner and the collecting
                    // card, so neither is shown without it.
                    if (candidateProfileData != null) {
                        CandidateProfileBanner(
                            candidateProfileData.completeness,
                            candidateProfileData.nameSurname,
                        )
                        OlxDivider(Modifier.fillMaxWidth())
                        // Passes the selected section, the temporary location and the search bar
                        // state together with the collecting-data callbacks, so the card can show
                        // the step named by applySuccessPageSectionToShow.
                        CandidateProfileCollectingCard(
                            candidateProfileData,
                            applySuccessPageSectionToShow,
                            temporaryLocation,
                            searchBarUiState = searchBarUiState,
                            actions.collectingDataActions,
                        )
                    }
                }
            }
        }

        // Requires both the opt-in and at least one ad. For example, an opted-in user with an
        // empty adsRecommendations list sees no recommendations block.
        if (isRecommendationsOptedIn && recommendationsList.adsRecommendations.isNotEmpty()) {
            ApplySuccessPageRecommendationsList(
                recommendationsList,
                actions.toggleFavoriteAd,
                actions.openRecommendedAdAction,
                actions.openCPDashboardAction,
            )
        }
    }
}

/**
 * With a null profile and no section, only the banner, the divider and the recommendations list
 * render.
 */
@PreviewLongLightDark
@Composable
fun ApplySuccessPageMainPreview() {
    OlxTheme {
        ApplySuccessPageMainView(
            recommendationsList = previewApplyPageRecommendationsList,
            candidateProfileData = null,
            applySuccessPageSectionToShow = null,
            temporaryLocation = previewLocationDetails,
            isRecommendationsOptedIn = true,
            cvParsingState = CvParsingState(),
            searchBarUiState = SearchUiState(),
            actions = previewApplySuccessPageActions,
        )
    }
}

/**
 * Supplies a profile and marks parsing as available, so the CV section appears if the sample
 * profile passes its eligibility check. The empty recommendations list keeps that block hidden.
 */
@PreviewLongLightDark
@Composable
fun ApplySuccessPageMainCvParsingPreview() {
    OlxTheme {
        ApplySuccessPageMainView(
            recommendationsList = previewEmptyApplyPageRecommendationsList,
            candidateProfileData = previewCandidateProfileData,
            applySuccessPageSectionToShow = null,
            searchBarUiState = SearchUiState(),
            temporaryLocation = previewLocationDetails,
            isRecommendationsOptedIn = true,
            cvParsingState = CvParsingState(isCvParsingAvailable = true),
            actions = previewApplySuccessPageActions,
        )
    }
}

/**
 * Same as the previous preview, but with parsing marked finished, to show the section's completed
 * state.
 */
@PreviewLongLightDark
@Composable
fun ApplySuccessPageMainCvParsingDonePreview() {
    OlxTheme {
        ApplySuccessPageMainView(
            recommendationsList = previewEmptyApplyPageRecommendationsList,
            candidateProfileData = previewCandidateProfileData,
            applySuccessPageSectionToShow = null,
            temporaryLocation = previewLocationDetails,
            searchBarUiState = SearchUiState(),
            isRecommendationsOptedIn = true,
            cvParsingState = CvParsingState(isCvParsingAvailable = true, isCvParsingFinished = true),
            actions = previewApplySuccessPageActions,
        )
    }
}

/**
 * Passes the LOCATION section together with a profile, so the bordered card renders with the
 * profile banner and the collecting card. Recommendations stay hidden because the list is empty.
 */
@PreviewLongLightDark
@Composable
fun ApplySuccessPageMainWithCompletingCPPPreview() {
    OlxTheme {
        ApplySuccessPageMainView(
            recommendationsList = previewEmptyApplyPageRecommendationsList,
            candidateProfileData = previewCandidateProfileData,
            applySuccessPageSectionToShow = ApplySuccessPageSection.LOCATION,
            temporaryLocation = previewLocationDetails,
            isRecommendationsOptedIn = true,
            cvParsingState = CvParsingState(),
            searchBarUiState = SearchUiState(),
            actions = previewApplySuccessPageActions,
        )
    }
}
