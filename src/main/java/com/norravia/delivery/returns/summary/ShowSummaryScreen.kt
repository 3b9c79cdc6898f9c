/*
 * Draws a scaffold with a confirmation toolbar and switches its body on the view model's UI state.
 * Success logs a page view with listing and seller ids, then passes the scaffold padding, view
 * model and callbacks to SummaryScreen. Error logs a page view without ids and shows an error
 * screen that redirects back.
 */
package com.norravia.delivery.returns.summary

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.returns.UiState
import com.norravia.delivery.returns.model.Price
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.ui.ConfirmationScreenToolbar
import com.norravia.delivery.returns.ui.ShowOverviewErrorScreen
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
    formatPrice: (Price) -> String
) {
    Scaffold(topBar = {
        ConfirmationScreenToolbar(
            2,
            onBackPressed
        )
    }) {
        // Collection pauses while the lifecycle is below started, so the latest state is picked up
        // once the screen is visible again.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
        when (uiState) {
            UiState.Loading -> {
                OlxTheme {
                }
            }

            UiState.Success -> {
                // Keyed on Unit, this fires once each time the branch enters composition, not on
                // every recomposition, so a change from Success to Error and back logs the view
                // twice. It reads returnOverview, which must be filled before Success is emitted.
                LaunchedEffect(key1 = Unit) {
                    trackerHelper.pageView(
                        event = TrackingEvent.SUMMARY_SCREEN,
                        listingId = viewModel.returnOverview.adInfo.id.toString(),
                        sellerID = viewModel.returnOverview.sellerInfo.id
                    )
                }
                SummaryScreen(
                    it,
                    viewModel,
                    cancelButtonClick,
                    switchToConfirmedPage,
                    openWebViewWithPaymentLink,
                    formatPrice
                )
            }

            UiState.Error -> {
                LaunchedEffect(key1 = Unit) {
                    trackerHelper.pageView(
                        event = TrackingEvent.SUMMARY_SCREEN
                    )
                }

                ShowOverviewErrorScreen(redirectToReturnsOverviewFragment)
            }

            else -> {}
        }
    }
}
