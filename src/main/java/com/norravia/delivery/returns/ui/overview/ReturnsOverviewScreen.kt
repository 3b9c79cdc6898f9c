package com.norravia.delivery.returns.ui.overview

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.actions.Actions
import com.norravia.delivery.returns.domain.model.ClaimOverview
import com.norravia.delivery.returns.ui.components.ListItem
import com.norravia.delivery.returns.ui.components.ShowOverviewErrorScreen
import com.norravia.delivery.returns.ui.howReturnsWork.HowReturnsWorkBottomSheetActivityContract
import com.norravia.delivery.returns.ui.overview.components.ReturnsEmptyScreen
import com.norravia.delivery.returns.ui.overview.state.SafeDealFlagControlState
import com.norravia.delivery.returns.ui.overview.state.SafetyPackageState
import com.norravia.delivery.safeDeal.ui.safetyPackage.SafetyPackageModalBottomSheet
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R

/**
 * The returns overview: the user's reports and returns (as buyer or seller), page by page, once the safe-deal claims
 * feature is known to be on. An app too old for the feature is sent to the update screen; a failed check or a failed
 * first page shows the error screen, whose button rebuilds the overview ([onRefreshPartially]; a failed page is retried
 * first, the flag is checked once per view model); no claims show the
 * empty screen. [shouldRefresh] reloads the list (after a confirmation or a report came back) and [onRefresh] resets it.
 * A row's info link opens the safety package sheet (reports) or the how-returns-work sheet (returns).
 */
@Composable
internal fun ReturnsOverviewScreen(
    viewModel: ReturnsOverviewViewModel,
    onClickSafetyPackageLink: () -> Unit,
    onClickAdDetails: (ClaimOverview) -> Unit,
    onClickReadReport: (ClaimOverview.Report) -> Unit,
    openConfirmDetails: (ClaimOverview) -> Unit,
    shouldRefresh: Boolean,
    onRefresh: () -> Unit,
    onGoBack: () -> Unit,
    onRefreshPartially: () -> Unit,
) {
    val flagControlState by viewModel.safeDealFlagControlState.collectAsStateWithLifecycle()
    when (flagControlState) {
        SafeDealFlagControlState.Loading -> Loading()
        SafeDealFlagControlState.Error -> {
            LaunchedEffect(Unit) { viewModel.trackErrorPageView() }
            ShowOverviewErrorScreen(redirectButtonAction = onRefreshPartially)
        }
        SafeDealFlagControlState.UpdateRequired -> {
            val context = LocalContext.current
            LaunchedEffect(Unit) {
                context.startActivity(Actions.appUpdateOpen(context, false, R.string.dlv_app_update_message))
                onGoBack()
            }
        }
        SafeDealFlagControlState.Success -> ReturnsOverviewContent(
            viewModel = viewModel,
            onClickSafetyPackageLink = onClickSafetyPackageLink,
            onClickAdDetails = onClickAdDetails,
            onClickReadReport = onClickReadReport,
            openConfirmDetails = openConfirmDetails,
            shouldRefresh = shouldRefresh,
            onRefresh = onRefresh,
            onRefreshPartially = onRefreshPartially,
        )
    }

    val safetyPackageState by viewModel.safetyPackageState.collectAsStateWithLifecycle()
    (safetyPackageState as? SafetyPackageState.Visible)?.let {
        SafetyPackageModalBottomSheet(
            isSeller = it.isSeller,
            adId = it.adId,
            sellerId = it.sellerId,
            onFinish = viewModel::onCloseSafetyPackage,
        )
    }

    // The how-returns-work sheet is its own activity; the state is cleared when it closes.
    val howReturnsWorkState by viewModel.howReturnsWorkState.collectAsStateWithLifecycle()
    val howReturnsWork = rememberLauncherForActivityResult(HowReturnsWorkBottomSheetActivityContract) {
        viewModel.onDismissHowReturnsWork()
    }
    LaunchedEffect(howReturnsWorkState) {
        howReturnsWorkState?.let { howReturnsWork.launch(it) }
    }
}

@Composable
private fun ReturnsOverviewContent(
    viewModel: ReturnsOverviewViewModel,
    onClickSafetyPackageLink: () -> Unit,
    onClickAdDetails: (ClaimOverview) -> Unit,
    onClickReadReport: (ClaimOverview.Report) -> Unit,
    openConfirmDetails: (ClaimOverview) -> Unit,
    shouldRefresh: Boolean,
    onRefresh: () -> Unit,
    onRefreshPartially: () -> Unit,
) {
    val items = viewModel.claimOverviewItems.collectAsLazyPagingItems()
    LaunchedEffect(Unit) { viewModel.trackPageView() }
    LaunchedEffect(shouldRefresh) {
        if (shouldRefresh) {
            items.refresh()
            onRefresh()
        }
    }

    // A message (e.g. from the report screen) is shown once, then cleared.
    val snackbarHostState = remember { SnackbarHostState() }
    val message by viewModel.message.collectAsStateWithLifecycle()
    LaunchedEffect(message) {
        message?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.onMessageDisplayed()
        }
    }

    Scaffold(
        backgroundColor = tokens.global.backgroundGlobalSecondary,
        snackbarHost = { SnackbarHost(it) },
        scaffoldState = androidx.compose.material.rememberScaffoldState(snackbarHostState = snackbarHostState),
    ) { padding ->
        val refresh = items.loadState.refresh
        when {
            refresh is LoadState.Error -> {
                LaunchedEffect(refresh) { viewModel.trackErrorPageView() }
                // The rebuilt view collects the same cached pages: the failed page is retried first.
                ShowOverviewErrorScreen(redirectButtonAction = { items.retry(); onRefreshPartially() })
            }
            items.itemCount == 0 && refresh is LoadState.Loading -> Loading()
            items.itemCount == 0 -> ReturnsEmptyScreen(onClickSafetyPackage = onClickSafetyPackageLink)
            else -> LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .background(tokens.global.backgroundGlobalSecondary),
            ) {
                items(count = items.itemCount) { index ->
                    val item = items[index] ?: return@items
                    val claim = item.claimOverview
                    ListItem(
                        state = item.listItemState,
                        widget = viewModel.reportWidget,
                        onClickConfirmDetails = {
                            viewModel.trackClickConfirmDetails(claim)
                            openConfirmDetails(claim)
                        },
                        onClickInfo = { viewModel.onClickInfo(claim) },
                        onClickAdDetails = { onClickAdDetails(claim) },
                        onClickReadReport = (claim as? ClaimOverview.Report)?.let { report ->
                            {
                                viewModel.trackClickReadReport(report)
                                onClickReadReport(report)
                            }
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun Loading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        OlxProgressIndicator()
    }
}
