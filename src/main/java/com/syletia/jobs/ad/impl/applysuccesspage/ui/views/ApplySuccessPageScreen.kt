/*
 * Picks what the apply success page shows from the view model's UI state. A success state hands
 * its recommendations, candidate profile data, opt-in flag and CV parsing state, plus the search
 * bar state and temporary location, to the main view. Loading and error states get their shared
 * screens.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.ui.views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.ui.view.OlxErrorGeneric
import com.syletia.jobs.ad.impl.applysuccesspage.ApplySuccessPageActions
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationDetails
import com.syletia.jobs.ad.impl.applysuccesspage.ui.ApplySuccessPageViewModel
import com.syletia.jobs.design.ErrorScreen
import com.syletia.jobs.design.LoadingScreen

@Composable
fun ApplySuccessPageScreen(
    modifier: Modifier = Modifier,
    uiState: ApplySuccessPageViewModel.UiState,
    searchBarUiState: ApplySuccessPageViewModel.SearchUiState,
    temporaryLocation: LocationDetails,
    actions: ApplySuccessPageActions,
) {
    // Any state that is not Success, Loading or Error falls to the empty else branch and draws
    // nothing.
    when (uiState) {
        is ApplySuccessPageViewModel.UiState.Success -> {
            val recommendationsList = uiState.applySuccessPageDetails.recommendationsList
            // The profile data is nullable, so the section is null when it is absent.
            val applySuccessPageSection =
                uiState.candidateProfileData?.applySuccessPageSection
            // Arguments are positional, so their order must match the main view's parameters.
            ApplySuccessPageMainView(
                modifier,
                recommendationsList,
                uiState.candidateProfileData,
                applySuccessPageSection,
                temporaryLocation,
                uiState.applySuccessPageDetails.isRecommendationsOptedIn,
                uiState.cvParsingState,
                searchBarUiState,
                actions,
            )
        }

        is ApplySuccessPageViewModel.UiState.Loading -> {
            LoadingScreen()
        }

        is ApplySuccessPageViewModel.UiState.Error -> {
            // The error screen builds its own full-size modifier, so the caller's modifier is not
            // applied here.
            ErrorScreen(
                modifier = Modifier.fillMaxSize(),
                error = OlxErrorGeneric {
                    actions.onErrorClick()
                })
        }

        else -> {}
    }
}
