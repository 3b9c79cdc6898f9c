/*
 * Registers the two destinations of the loyalty opt-in flow and a helper that swaps a screen for a
 * centred spinner while loading. The shared loyaltyHubViewModel supplies variant, metadata and
 * tracking to both screens, while OPT_IN gets its own OptInViewModel. Each event from
 * OptInViewModel refreshes the hub's opt-in status and moves from OPT_IN to WELCOME. WELCOME sends
 * a join-success tracking event and leaves for HUB on close or back.
 */
package com.norravia.loyaltyhub.impl.optin

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.loyaltyhub.impl.TrackingEvent
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import com.norravia.loyaltyhub.impl.tracking.TrackingEventType
import com.norravia.loyaltyhub.impl.tracking.TrackingParameters

@Composable
fun ContentOrLoadingScreen(loading: Boolean, content: @Composable () -> Unit) {
    // While loading, content is not composed at all, so its state is dropped until loading ends.
    if (loading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            OlxProgressIndicator()
        }
    } else {
        content()
    }
}

fun NavGraphBuilder.optInFlow(loyaltyHubViewModel: LoyaltyHubViewModel, navController: NavController) {
    composable(route = "OPT_IN") {
        val optInViewModel: OptInViewModel = hiltViewModel()
        // The Unit key starts collection once when the destination enters composition and cancels
        // it when it leaves.
        LaunchedEffect(Unit) {
            optInViewModel.eventsFlow.collect {
                loyaltyHubViewModel.refreshOptInStatus()
                // Popping first removes OPT_IN from the back stack, so leaving WELCOME cannot
                // return to the opt-in screen.
                navController.popBackStack()
                navController.navigate("WELCOME")
            }
        }
        val isOptInLoading = optInViewModel.isLoading.collectAsStateWithLifecycle()
        val isHubLoading = loyaltyHubViewModel.isLoading.collectAsStateWithLifecycle()
        // The spinner stays while either model is loading, so it also covers the hub refresh
        // started after opt-in.
        ContentOrLoadingScreen(isOptInLoading.value || isHubLoading.value) {
            OptInComposable(
                onOptIn = optInViewModel::optIn,
                onTermsAndConditionsTextClick = optInViewModel::tcClicked,
                variant = loyaltyHubViewModel.variant.collectAsStateWithLifecycle(),
                metadata = loyaltyHubViewModel.metadata.collectAsStateWithLifecycle()
            )
        }
    }
    composable(route = "WELCOME") {
        // Tracks the successful join only once, also across recreation
        rememberSaveable {
            loyaltyHubViewModel.trackingHelper.handleTrackingEvent(
                TrackingEvent(
                    eventType = TrackingEventType.Click.REWARDS_JOIN_SUCCESS,
                    params = mapOf(
                        TrackingParameters.REWARDS_JOIN_SOURCE to loyaltyHubViewModel.deepLinkingPayload.tosAccepted.orEmpty(),
                        TrackingParameters.SIREN_ID to loyaltyHubViewModel.deepLinkingPayload.sirenId.orEmpty()
                    )
                )
            )
            // The returned Int is what gets saved; on restore it is read back and the tracking
            // block does not run again.
            1
        }
        // remember keeps one lambda instance, so both the back handler and the close button share
        // it across recompositions.
        val close: () -> Unit = remember {
            {
                navController.popBackStack()
                navController.navigate("HUB")
            }
        }
        // Always enabled, so system back runs the same pop-and-navigate to HUB as the close
        // button.
        BackHandler(true, close)
        WelcomeComposable(
            onCloseConfirmClick = close,
            variant = loyaltyHubViewModel.variant.collectAsStateWithLifecycle(),
            metadata = loyaltyHubViewModel.metadata.collectAsStateWithLifecycle(),
            locale = loyaltyHubViewModel.locale
        )
    }
}
