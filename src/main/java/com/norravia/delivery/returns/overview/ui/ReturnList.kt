/*
 * Renders a paged list of return overviews, choosing among a loading screen, an error screen, an
 * empty screen or the list from the paging refresh state. A remembered flag, set by an effect that
 * watches refresh errors, decides whether an error shows the app-update screen or the generic
 * returns error screen. Pull-to-refresh and the caller's shouldRefresh flag both reload the same
 * LazyPagingItems. Clicks, price formatting and seller checks are passed down to each ReturnItem.
 */
package com.norravia.delivery.returns.overview.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items

import com.norravia.delivery.returns.model.Price
import com.norravia.delivery.returns.model.ReturnOverview
import com.norravia.delivery.returns.ui.LoadingScreen
import com.norravia.delivery.returns.ui.ReturnsErrorScreen
import com.norravia.design.core.compose.tokens

import retrofit2.HttpException

/**
 * HTTP 426 means Upgrade Required; the refresh error effect compares the HttpException code
 * against it.
 */
const val API_VERSION_NOT_SUPPORTED_STATUS = 426

@Composable
fun ReturnList(
    returns: LazyPagingItems<ReturnOverviewUiState>,
    connection: NestedScrollConnection,
    confirmDetailsOnClick: (ReturnOverview) -> Unit,
    onShowReturnsInfoBoxClicked: (title: String, description: String) -> Unit,
    openEmptyReturnsLink: () -> Unit,
    openReturnsOverviewDetails: (ReturnOverview) -> Unit,
    redirectButtonAction: () -> Unit,
    isSellerByUserId: (String) -> Boolean,
    onError: () -> Unit,
    shouldRefresh: Boolean,
    onClickAppUpdate: () -> Unit,
    onRefresh: () -> Unit,
    formatPrice: (Price) -> String
) {
    // True only when a reload runs over items already shown; on a first load with 0 items it stays
    // false, so the when below shows LoadingScreen instead of the pull indicator.
    val refreshing = returns.loadState.refresh is LoadState.Loading && returns.itemCount != 0
    // A pull gesture reloads the paging source through returns::refresh.
    val state = rememberPullRefreshState(refreshing, returns::refresh)
    // Kept across recompositions and written only by the effect below; the Error branch reads it
    // to choose between the two error screens.
    var isApiObsoleteError by remember { mutableStateOf(false) }

    // Keyed on the refresh state, so it reruns on each change and calls onError once per new error
    // state rather than on every recomposition.
    LaunchedEffect(returns.loadState.refresh) {
        val refresh = returns.loadState.refresh
        if (refresh is LoadState.Error) {
            onError.invoke()
            // The backend rejects outdated app versions with this status
            isApiObsoleteError =
                refresh
                    .error.let { it is HttpException && it.code() == API_VERSION_NOT_SUPPORTED_STATUS }
        } else {
            // Any non-error refresh state clears the flag, so a later error that is not a 426 does
            // not show the update screen.
            isApiObsoleteError = false
        }
    }

    // Runs only when shouldRefresh changes, so the caller must set it false and then true again to
    // trigger another reload.
    LaunchedEffect(shouldRefresh) {
        if (shouldRefresh) {
            returns.refresh()
            onRefresh.invoke()
        }
    }

    // Only the refresh state picks the screen, and a reload over existing items keeps the list;
    // append errors or loading at the end of the list do not replace the list.
    when (if (refreshing) LoadState.NotLoading(false) else returns.loadState.refresh) {
        is LoadState.Loading -> {
            LoadingScreen()
        }
        is LoadState.Error -> {
            if (isApiObsoleteError) {
                AppUpdateErrorScreen(updateAppAction = onClickAppUpdate)
            } else {
                ReturnsErrorScreen(action = redirectButtonAction)
            }
        }
        is LoadState.NotLoading -> {

            Box(
                Modifier
                    .pullRefresh(state)
                    .nestedScroll(connection),
                Alignment.TopStart
            ) {
                // A finished refresh with 0 items shows the empty screen inside the same Box, so
                // pull-to-refresh still works there.
                if (returns.itemCount > 0) {
                    LazyColumn(
                        modifier = Modifier
                            .background(tokens.global.backgroundGlobalSecondary)
                            .padding(vertical = 16.dp),
                        state = rememberLazyListState(),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Null entries are paging placeholders and are skipped instead of drawn.
                        items(returns) { item ->
                            item ?: return@items
                            ReturnItem(
                                item.returnOverview,
                                item.returnDescription,
                                isSellerByUserId(item.returnOverview.sellerInfo.id),
                                false,
                                confirmDetailsOnClick = confirmDetailsOnClick,
                                onShowReturnsInfoBoxClicked = onShowReturnsInfoBoxClicked,
                                openReturnsOverviewDetails = openReturnsOverviewDetails,
                                formatPrice = formatPrice
                            )
                        }
                    }
                } else {
                    ReturnsEmptyScreen(action = openEmptyReturnsLink)
                }
                // Drawn after the content, so it sits on top of the list or the empty screen,
                // centred at the top.
                PullRefreshIndicator(
                    refreshing = refreshing,
                    state = state,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }
}
