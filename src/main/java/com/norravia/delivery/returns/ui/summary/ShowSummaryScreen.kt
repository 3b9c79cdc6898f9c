/*
 * Shows the returns summary step inside a scaffold whose toolbar gets the step number 2 and the
 * back callback. The body changes with the view model's ui state. Loading shows a themed loading
 * screen. Success logs a page view with the ad and seller ids, then hands the layout and callbacks
 * to SummaryScreen. Error logs the same page view without ids and shows an error screen that leads
 * back to the returns overview.
 */
package com.norravia.delivery.returns.ui.summary

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.ui.UiState
import com.norravia.delivery.returns.ui.components.ConfirmationScreenToolbar
import com.norravia.delivery.returns.ui.components.ShowOverviewErrorScreen
import com.norravia.design.core.compose.OlxTheme

@Composable
fun ShowSummaryScreen(
    onBackPressed: () -> Unit,
    viewModel: SummaryViewModel,
    redirectToReturnsOverviewFragment: () -> Unit,
    cancelButtonClick: () -> Unit,
    switchToConfirmedPage: () -> Unit,
    openWebViewWithPaymentLink: (PaymentState) -> Unit,
    trackerHelper: TrackerHelper,
    formatPrice: (Int, String) -> String,
) {
    Scaffold(
        topBar = {
            ConfirmationScreenToolbar(2, onBackPressed)
        }
    ) { innerPadding ->
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Any other state leaves the body empty, while the toolbar stays visible.
        when (uiState) {
            UiState.Loading -> {
                OlxTheme { ShowLoadingScreen() }
            }

            UiState.Success -> {
                // With a Unit key the effect runs once each time this branch enters composition,
                // not on every recomposition, so one page view is logged per switch to Success.
                LaunchedEffect(Unit) {
                    trackerHelper.pageView(
                        TrackingEvent.SUMMARY_SCREEN,
                        viewModel.returnOverview.adInfo.id.toString(),
                        viewModel.returnOverview.sellerInfo.id
                    )
                }
                SummaryScreen(
                    paddingValues = innerPadding,
                    viewModel = viewModel,
                    cancelButtonClick = cancelButtonClick,
                    switchToConfirmedPage = switchToConfirmedPage,
                    openWebViewWithPaymentLink = openWebViewWithPaymentLink,
                    formatPrice = formatPrice
                )
            }

            UiState.Error -> {
                LaunchedEffect(Unit) {
                    // On error no ad or seller id is passed.
                    trackerHelper.pageView(TrackingEvent.SUMMARY_SCREEN)
                }
                ShowOverviewErrorScreen(
                    redirectToReturnsOverviewFragment = redirectToReturnsOverviewFragment
                )
            }

            else -> Unit
        }
    }
}
