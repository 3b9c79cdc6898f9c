/*
 * Shows the screen that follows a successful job application: a success banner, then either a
 * loading indicator or a list of recommended ads, with a close icon laid over the top-left corner.
 * The caller owns all state and callbacks and passes them in. The view only picks which branch to
 * draw from the UI state, the settings fragment and the recommendation lists. The preview
 * composable feeds it dummy data in the Loading state.
 */
package com.syletia.jobs.candidateprofile.impl.applysuccesspage.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.norravia.common.core.Country
import com.norravia.common.data.openapi.Ad
import com.norravia.design.components.EllipsisProgressIndicator
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.ad.impl.applysuccesspage.ui.sections.ApplySuccessBanner
import com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment
import com.syletia.jobs.candidateprofile.impl.recommendations.RecommendationsViewModel
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation

/**
 * In the Loading state with a null fragment, the preview draws only the banner and the progress
 * indicator, so the recommendations list never appears here.
 */
@PreviewLightDark
@Composable
fun ApplySuccessPagePreview() {
    OlxTheme {
        ApplySuccessPageView(
            cpRecommendations = DummyRecommendationsProvider.cpRecommendationsList,
            atlasRecommendations = emptyList(),
            fragment = null,
            uiState = RecommendationsViewModel.UiState.Loading,
            experimentRefreshTime = false,
            country = Country.Poland,
            cancelAction = {},
            continueSearchAction = {},
            viewMyApplicationsAction = {},
            toggleFavoriteAd = {},
            openRecommendedAdAction = { _, _ -> },
            openCPDashboardAction = { _, _ ->
            },
        )
    }
}

/**
 * Builds a stateless page from its arguments. Below the banner it draws one of three things. While
 * loading, it draws a progress indicator. When a fragment is present with dashboardEnabled and at
 * least one atlas recommendation, it draws the list. Otherwise it draws nothing. An empty
 * cpRecommendations list does not block the list branch. favoriteAdIds defaults to empty, so every
 * ad starts unmarked.
 */
@Composable
fun ApplySuccessPageView(
    cpRecommendations: List<CandidateProfileRecommendation>,
    atlasRecommendations: List<Ad>,
    fragment: SettingsPageFragment?,
    uiState: RecommendationsViewModel.UiState,
    experimentRefreshTime: Boolean,
    country: Country,
    cancelAction: () -> Unit,
    continueSearchAction: () -> Unit,
    viewMyApplicationsAction: () -> Unit,
    favoriteAdIds: Set<String> = emptySet(),
    toggleFavoriteAd: (Ad) -> Unit,
    openRecommendedAdAction: (Ad, String) -> Unit,
    openCPDashboardAction: (Boolean, List<CandidateProfileRecommendation>) -> Unit,
) {
    // The page applies OlxTheme itself, so the tokens read below come from this theme even when
    // the caller sets none.
    OlxTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = tokens.global.backgroundGlobalPrimary
        ) {
            // The Box stacks its children, and the close icon comes after the column so it is
            // drawn above the scrolling content.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Under verticalScroll the column takes only its content's height. Short content
                // is centred vertically by align(Center) in the Box, while tall content scrolls.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The banner appears in every state, ahead of any loading or recommendation
                    // content.
                    ApplySuccessBanner(continueSearchAction, viewMyApplicationsAction)
                    // Loading wins over the other branches: the list stays hidden while loading,
                    // even if data is already present.
                    if (uiState.isLoading) {
                        EllipsisProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(vertical = 30.dp))
                    } else if (fragment != null && fragment.dashboardEnabled && atlasRecommendations.isNotEmpty()) {
                        // The null check above smart-casts fragment, so it is passed here as
                        // non-null. For example, dashboardEnabled true with an empty atlas list
                        // leaves only the banner on screen.
                        ApplySuccessPageRecommendationsList(
                            cpRecommendations = cpRecommendations,
                            atlasRecommendations = atlasRecommendations,
                            fragment = fragment,
                            experimentRefreshTime = experimentRefreshTime,
                            favoriteAdIds = favoriteAdIds,
                            country = country,
                            toggleFavoriteAd = toggleFavoriteAd,
                            openRecommendedAdAction = openRecommendedAdAction,
                            openCPDashboardAction = openCPDashboardAction
                        )
                    }
                }

                // Padding comes after size(40.dp), so the 16dp inset is taken out of the 40dp box.
                // Because clickable follows the padding, only the inner 24dp square responds to
                // taps.
                Image(
                    painterResource(id = R.drawable.olx_ic_close_small_thick),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .padding(start = 16.dp, top = 16.dp)
                        .align(Alignment.TopStart)
                        .clickable(onClick = cancelAction),
                    colorFilter = ColorFilter.tint(tokens.icon.iconBrandPrimary)
                )
            }
        }
    }
}
