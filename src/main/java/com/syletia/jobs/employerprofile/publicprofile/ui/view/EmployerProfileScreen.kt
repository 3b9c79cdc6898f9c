/*
 * Renders the employer public profile screen as a Scaffold with a snackbar host, a top bar and a
 * content area chosen by the sealed UI state. All data comes in as parameters. User events go out
 * through the EmployerProfileActions callbacks, except back presses, which go to the activity's
 * back dispatcher. The same remembered snackbar host state is handed both to
 * EmployerProfileSnackBar and to the Scaffold's snackbar slot, so they share one host. The top bar
 * and the content each read the UI state on their own: the top bar to decide on the favourites
 * button, the content to pick error, loading or main view.
 */
package com.syletia.jobs.employerprofile.publicprofile.ui.view

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.snackbar.OlxSnackbarHost
import com.norravia.design.components.snackbar.OlxSnackbarHostState
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.view.OlxErrorGeneric
import com.syletia.jobs.design.ErrorScreen
import com.syletia.jobs.design.LoadingScreen
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileActions
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileScreenUiState
import com.syletia.jobs.employerprofile.publicprofile.ui.model.EmployerProfileSnackbarType
import com.syletia.jobs.employerprofile.views.DefaultTopBar
import com.syletia.jobs.employerprofile.views.EmployerProfileSnackBar
import com.syletia.jobs.employerprofile.views.FavouritesButton

/**
 * Test tags that UI tests use to find the loading view, the success view and the top bar.
 */
const val EMPLOYER_PROFILE_SCREEN_LOADING = "employer_profile_screen_loading"
const val EMPLOYER_PROFILE_SCREEN_SUCCESS = "employer_profile_screen_success"
const val EMPLOYER_PROFILE_SCREEN_TOP_BAR = "employer_profile_screen_top_bar"

@Composable
fun EmployerProfileScreen(
    employerProfileUiState: EmployerProfileScreenUiState,
    isEmployerObserved: Boolean?,
    snackbarType: EmployerProfileSnackbarType?,
    isUserProfileOwner: Boolean,
    actions: EmployerProfileActions
) {
    // The dispatcher owner may be absent, for example in a preview, so the back callback becomes a
    // no-op through the safe call instead of crashing.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Remembered so the same host state survives recomposition; a new instance on each pass would
    // drop any snackbar it is showing.
    val snackbarHostState = remember {
        OlxSnackbarHostState()

    }
    // Called before the Scaffold with the same host state that the snackbarHost slot below
    // displays.
    EmployerProfileSnackBar(snackbarHostState, snackbarType)
    Scaffold(
        snackbarHost = {
            OlxSnackbarHost(
                hostState = snackbarHostState
            )
        },
        topBar = {
            EmployerProfileTopBar(
                employerProfileUiState = employerProfileUiState,
                isEmployerObserved = isEmployerObserved,
                onBackPressed = {
                    onBackPressedDispatcher?.onBackPressed()
                },
                onChangeEmployerObservedStatus = {
                    actions.onChangeObservedEmployerStatusClick()
                }
            )
        }) {
        // Background is applied before the Scaffold's inner padding, so it fills the whole area
        // behind the bars while the content is inset by that padding.
        EmployerProfileContent(
            employerProfileUiState = employerProfileUiState,
            isUserProfileOwner = isUserProfileOwner,
            actions = actions,
            modifier = Modifier
                .fillMaxSize()
                .background(tokens.global.backgroundGlobalSecondary)
                .padding(it)
        )
    }
}

@Composable
private fun EmployerProfileContent(
    employerProfileUiState: EmployerProfileScreenUiState,
    isUserProfileOwner: Boolean,
    actions: EmployerProfileActions,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
    ) {
        // A state matching none of the three checked subtypes leaves the Box empty.
        if (employerProfileUiState is EmployerProfileScreenUiState.Error) {
            ErrorScreen(
                modifier = Modifier.fillMaxSize(),
                error = OlxErrorGeneric(onRetry = {
                    actions.onErrorClick()
                })
            )
        } else if (employerProfileUiState is EmployerProfileScreenUiState.Loading) {
            LoadingScreen(
                modifier = Modifier
                    .testTag(EMPLOYER_PROFILE_SCREEN_LOADING)
                    .fillMaxSize(),
            )
        } else if (employerProfileUiState is EmployerProfileScreenUiState.Success) {
            // Smart-cast to Success here, so the main view receives the loaded profile state.
            EmployerProfileMainView(
                employerProfileUiState,
                isUserProfileOwner,
                actions,
                modifier = Modifier.testTag(EMPLOYER_PROFILE_SCREEN_SUCCESS)
            )
        }
    }
}

@Composable
private fun EmployerProfileTopBar(
    employerProfileUiState: EmployerProfileScreenUiState,
    isEmployerObserved: Boolean?,
    onBackPressed: () -> Unit,
    onChangeEmployerObservedStatus: () -> Unit
) {
    DefaultTopBar(
        modifier = Modifier.testTag(EMPLOYER_PROFILE_SCREEN_TOP_BAR),
        title = stringResource(com.norravia.ui.R.string.e_profile_jobs_company_profile_title),
        trailingIconButton = {
            if (isEmployerObserved != null && employerProfileUiState is EmployerProfileScreenUiState.Success) {
                FavouritesButton(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp),
                    isFavorite = isEmployerObserved,
                    onClick = onChangeEmployerObservedStatus
                )
            }
        },
        onBackPressed = onBackPressed
    )
}

@PreviewLightDark()
@Composable
private fun EmployerPublicProfilePreview() {
    OlxTheme {
    }
}
