/*
 * Shows a verification card on the user profile, chosen by the current state from the view model.
 * Each card variant gets the view model's refresh and event callbacks, and both the business and
 * private variants also get the restart action and restart flow. The state is collected with
 * lifecycle awareness, so the card recomposes whenever a new state arrives.
 */
package com.norravia.delivery.kyc.impl.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.kyc.impl.profile.KycProfileUiState
import com.norravia.delivery.kyc.impl.profile.KycProfileViewModel
import com.norravia.useraccounts.profile.user.ui.UserProfileSmallSpacer

/**
 * The view model defaults to a Hilt-provided instance from the nearest ViewModelStoreOwner, and
 * callers can pass their own.
 */
@Composable
internal fun KycProfileCardWidget(
    modifier: Modifier = Modifier,
    viewModel: KycProfileViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, and reading value subscribes this
    // composable to each new state.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    if (state.enabled) {
        // Any enabled state not matched here draws no card, but the spacer still follows.
        when (state) {
            is KycProfileUiState.KycNewBusinessProfileState -> KycNewBusinessProfileCardWidget(
                modifier = modifier,
                trackingEvents = viewModel::onEvent,
                refreshState = viewModel::refreshState,
                isTaxIdMismatch = state.isTaxIdMismatch,
            )

            is KycProfileUiState.KycNewPrivateProfileState -> KycNewPrivateProfileCardWidget(
                modifier = modifier,
                firstName = state.firstName,
                lastName = state.lastName,
                trackingEvents = viewModel::onEvent,
                refreshState = viewModel::refreshState,
            )

            is KycProfileUiState.KycNotSupportedState -> KycNotSupportedCardWidget()

            is KycProfileUiState.KycBusinessProfileState -> KycBusinessProfileCardWidget(
                modifier = modifier,
                state = state,
                restartVerification = viewModel::restartVerification,
                refreshState = viewModel::refreshState,
                trackingEvents = viewModel::onEvent,
                kycRestartFlow = viewModel.kycRestarted,
            )

            is KycProfileUiState.KycPrivateProfileState -> KycPrivateProfileCardWidget(
                modifier = modifier,
                state = state,
                restartVerification = viewModel::restartVerification,
                refreshState = viewModel::refreshState,
                trackingEvents = viewModel::onEvent,
                kycRestartFlow = viewModel.kycRestarted,
            )

            else -> {}
        }
        // The spacer sits inside the enabled check, so a disabled state leaves no gap.
        UserProfileSmallSpacer()
    }
}
