/*
 * Shows a paged payments-history list in Compose and turns one-off view-model events into
 * navigation. onCreate logs a pageview on first creation, collects uiEvents while the activity is
 * STARTED, then sets the themed content. The composable collects the paging flow and a separate
 * uiState, picks a loading, list or error view from uiState, and drives a collapsing toolbar from
 * the list's scroll position. Item taps go to viewModel.onItemClicked, and GoToAd events arriving
 * on uiEvents are handled by onEvent.
 */
package com.syletia.olx.monetization.presentation.paymentshistory

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.actions.Actions
import com.norravia.common.util.TrackingHelper
import com.norravia.design.components.OlxCollapsingToolbar
import com.norravia.design.components.getExpandedToolbarHeight
import com.norravia.design.components.snackbar.OlxSnackbarHost
import com.norravia.design.components.snackbar.OlxSnackbarHostState
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.R
import com.syletia.olx.monetization.data.model.NetworkException
import com.syletia.olx.monetization.domain.model.UserPayment
import com.syletia.olx.monetization.presentation.common.ShowErrorSnackBar
import com.syletia.olx.monetization.presentation.common.showUpdateRequiredAlert
import com.syletia.olx.monetization.presentation.paymentshistory.PaymentsHistoryViewModel.UiEvent
import com.syletia.olx.monetization.presentation.paymentshistory.paging.PaymentsHistoryViewState
import com.syletia.olx.monetization.presentation.sellertakerate.LoadingScreen
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaymentsHistoryActivity : Hilt_PaymentsHistoryActivity() {

    companion object {
        private const val CURRENT_SYSTEM_MILLIS = "CurrentSystemMillis"
    }

    /**
     * Scoped to this activity, so the same view model and its flows survive configuration changes.
     */
    private val viewModel by viewModels<PaymentsHistoryViewModel>()

    /**
     * Passed unchanged to PaymentsHistory together with locale.
     */
    @Inject
    @Named(CURRENT_SYSTEM_MILLIS)
    lateinit var currentDate: Date

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Composable
    private fun PaymentsHistoryView(
        model: PaymentsHistoryViewModel,
        onItemClicked: (userPayment: UserPayment) -> Unit
    ) {
        // Collected whatever uiState is, so paging data can load while the loading screen still
        // shows.
        val items = model.paymentsHistoryPagingFlow.collectAsLazyPagingItems()
        // Until the flow emits, the state starts as Loading, so the first frame shows
        // LoadingScreen.
        val uiState by model.uiState.collectAsStateWithLifecycle(initialValue = PaymentsHistoryViewState.Loading)

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(tokens.global.backgroundGlobalPrimary)
        ) {

            // Created outside the when so scroll position persists across state switches, and the
            // toolbar can read it even when no list is shown.
            val listState = rememberLazyListState()
            val snackbarHostState = remember { OlxSnackbarHostState() }

            when (val state = uiState) {
                is PaymentsHistoryViewState.Error -> {
                    if (state.error is NetworkException.UnprocessableEntity) {
                        // Keyed on state, so the alert launches once per distinct error state
                        // instead of on every recomposition.
                        LaunchedEffect(state) { showUpdateRequiredAlert() }
                    } else {
                        ShowErrorSnackBar(snackbarHostState, state.error)
                    }
                }
                PaymentsHistoryViewState.Loading -> {
                    LoadingScreen()
                }
                PaymentsHistoryViewState.Success -> {
                    PaymentsHistory(Modifier.nestedScroll(rememberNestedScrollInteropConnection()), items, locale, currentDate, listState, getExpandedToolbarHeight(), onItemClicked)
                }
                else -> {}
            }

            // Only the first item's offset is passed to the toolbar: index 0 scrolled 40px gives
            // 40, while index 3 gives null.
            val toolbarOffset = if (listState.firstVisibleItemIndex == 0) {
                listState.firstVisibleItemScrollOffset
            } else {
                null
            }

            // Declared after the content in the Box, so it draws over the list; the snackbar host
            // comes last and sits above both.
            OlxCollapsingToolbar(
                titleText = stringResource(R.string.wallet_history),
                scrollValue = toolbarOffset,
                backButtonIcon = R.drawable.olx_ic_chevron_left_thick
            )

            OlxSnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }

    private fun onEvent(uiEvent: UiEvent) {
        // GoToAd is the only event handled; it opens the ad with the given id.
        when (uiEvent) {
            is UiEvent.GoToAd -> startActivity(
                Actions.singleAdOpen(
                    this,
                    uiEvent.adId,
                    true
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means a fresh launch rather than recreation, so rotation does not log a
        // second pageview.
        if (savedInstanceState == null) {
            trackingHelper.trackPaymentsHistoryPageview()
        }

        lifecycleScope.launch {
            // Collection stops when the activity falls below STARTED and restarts when it returns,
            // so navigation never starts while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect(::onEvent)
            }
        }

        withOlxTheme {
            PaymentsHistoryView(model = viewModel, onItemClicked = viewModel::onItemClicked)
        }
    }
}
