/*
 * Shows a wallet screen in Compose: a loading, error or success view driven by WalletViewModel's
 * state, plus navigation triggered by one-off events from the same view model. onCreate starts
 * collecting viewModel.uiEvents while the activity is at least STARTED, then composes Wallet,
 * which collects uiState and draws it under a collapsing toolbar with a snackbar host at the
 * bottom. Taps on top up or explanations are passed as method references to the view model, which
 * answers through uiEvents. onEvent turns those events into tracking calls and activity launches.
 */
package com.syletia.olx.monetization.presentation.wallet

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
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.actions.Actions
import com.norravia.common.util.HintsPreferences
import com.norravia.common.util.TrackingHelper
import com.norravia.design.components.OlxCollapsingToolbar
import com.norravia.design.components.expandedToolbarHeight
import com.norravia.design.components.snackbar.OlxSnackbarHost
import com.norravia.design.components.snackbar.OlxSnackbarHostState
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.withOlxTheme
import com.syletia.olx.monetization.data.model.NetworkException
import com.syletia.olx.monetization.presentation.common.ShowErrorSnackBar
import com.syletia.olx.monetization.presentation.common.showUpdateRequiredAlert
import com.syletia.olx.monetization.presentation.sellertakerate.LoadingScreen
import com.syletia.olx.monetization.presentation.topup.TopUpActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WalletActivity : Hilt_WalletActivity() {

    /**
     * Obtained through viewModels(), so the same instance outlives configuration changes and keeps
     * its state and event stream.
     */
    private val viewModel: WalletViewModel by viewModels()

    @Composable
    private fun Wallet(model: WalletViewModel) {
        // Loading is shown until the flow first emits, and collection pauses while the lifecycle
        // is below STARTED.
        val state: WalletViewModel.UiState by model.uiState.collectAsStateWithLifecycle(
            initialValue = WalletViewModel.UiState.Loading
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = tokens.global.backgroundGlobalPrimary),
            contentAlignment = Alignment.TopStart
        ) {
            // Remembered above the when, so the scroll position is not reset when the state
            // switches between Loading, Error and Success.
            val lazyListState = rememberLazyListState()
            val snackbarHostState = remember { OlxSnackbarHostState() }

            // Binding the state to a local value lets the Error and Success branches smart-cast
            // it.
            when (val it = state) {
                WalletViewModel.UiState.Loading -> LoadingScreen()
                is WalletViewModel.UiState.Error -> {
                    when (it.error) {
                        is NetworkException.UnprocessableEntity -> {
                            // Keyed on the error state, so the alert runs once per distinct Error
                            // value and not on every recomposition.
                            LaunchedEffect(it) { this@WalletActivity.showUpdateRequiredAlert() }
                        }

                        else -> {
                            // Every other error goes to the snackbar host that is declared at the
                            // end of the Box.
                            ShowErrorSnackBar(
                                olxSnackbarHostState = snackbarHostState,
                                throwable = it.error
                            )
                        }
                    }
                }

                is WalletViewModel.UiState.Success -> {
                    // The list is padded by the expanded toolbar height so its first item starts
                    // below the toolbar drawn over it.
                    WalletView(
                        userWalletData = it.userWallet,
                        walletDetails = it.walletDetails,
                        postpaidLimits = it.postpaidLimits,
                        locale = locale,
                        lazyListState = lazyListState,
                        lazyListPadding = expandedToolbarHeight,
                        onTopUpClicked = model::onTopUpClicked,
                        onShowExplanationsClicked = model::onShowExplanationsClicked
                    )
                }
            }

            // The toolbar follows the scroll only while the first item is visible
            val scrollOffset = if (lazyListState.firstVisibleItemIndex == 0) {
                lazyListState.firstVisibleItemScrollOffset
            } else {
                // For example, at index 0 with offset 40 the toolbar gets 40, but once index 1 is
                // first it gets null.
                null
            }

            // Declared after the content inside the Box, so it is drawn over the list.
            OlxCollapsingToolbar(
                titleText = stringResource(com.norravia.ui.R.string.wallet_title),
                scrollValue = scrollOffset,
                backButtonIcon = com.norravia.ui.R.drawable.olx_ic_chevron_left_thick
            )
            // Aligned to the bottom centre, overriding the Box's TopStart alignment.
            OlxSnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }

    private fun onEvent(it: WalletViewModel.UiEvent) {
        when (it) {
            WalletViewModel.UiEvent.GoToTopUp -> {
                // The top-up pageview is tracked here, before the screen opens.
                trackingHelper.trackMyPaymentsTopUpPageview()
                TopUpActivity.startTopUpActivity(
                    this,
                    HintsPreferences.showTopUpFundsInfoHint(this)
                )
            }

            WalletViewModel.UiEvent.ShowExplanations -> {
                startActivity(Actions.fundsExplanationOpen(this))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh creation, so a recreation that has saved state does not log a second
        // wallet pageview.
        if (savedInstanceState == null) {
            trackingHelper.trackMyPaymentsWalletPageview()
        }
        lifecycleScope.launch {
            // Events are collected only while the activity is STARTED, so no activity is launched
            // while it is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect(::onEvent)
            }
        }
        withOlxTheme {
            Wallet(viewModel)
        }
    }

    /**
     * Injected by Hilt and passed unchanged to WalletView in the Success state.
     */
    @Inject
    lateinit var locale: Locale

    /**
     * Injected by Hilt; used for pageview tracking in onCreate and onEvent.
     */
    @Inject
    lateinit var trackingHelper: TrackingHelper
}
