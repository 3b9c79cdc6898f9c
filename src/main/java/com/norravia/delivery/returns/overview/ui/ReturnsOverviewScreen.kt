/*
 * Shows the paginated returns overview. On entry it logs a page view, then lays out a themed
 * scaffold whose padded column hosts the returns list. The paging items and every callback pass
 * straight through to ReturnList, so user actions and refresh handling stay with the caller. The
 * only state held here is one remembered nested-scroll connection, which is attached to the
 * Scaffold and also handed to the list.
 */
package com.norravia.delivery.returns.overview.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.paging.compose.LazyPagingItems
import com.norravia.delivery.returns.model.Price
import com.norravia.delivery.returns.model.ReturnOverview
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.utils.rememberViewInteropNestedScrollConnection

/**
 * Holds no UI state of its own: shouldRefresh and the paging items flow down, and actions such as
 * opening details or refreshing flow back up through the lambdas.
 */
@Composable
internal fun ReturnOverviewScreen(
    returns: LazyPagingItems<ReturnOverviewUiState>,
    onClickHowReturnsWork: (orderItemId: String, userId: String) -> Unit,
    openEmptyReturnsLink: () -> Unit,
    openReturnsOverviewDetails: (overview: ReturnOverview) -> Unit,
    confirmDetailsOnClick: (overview: ReturnOverview) -> Unit,
    redirectButtonAction: () -> Unit,
    isSellerByUserId: (userId: String) -> Boolean,
    trackerHelper: TrackerHelper,
    onError: () -> Unit,
    shouldRefresh: Boolean,
    onClickAppUpdate: () -> Unit,
    onRefresh: () -> Unit,
    formatPrice: (Price) -> String,
) {
    // Track the page view once when the screen enters composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, so recompositions caused by new paging data or a shouldRefresh change do
        // not log a second view; it runs again only if the screen leaves and re-enters
        // composition.
        trackerHelper.pageView(TrackingEvent.RETURN_OVERVIEW)
    }
    OlxTheme {
        val connection = rememberViewInteropNestedScrollConnection()
        Scaffold(
            modifier = Modifier.nestedScroll(connection)
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ReturnList(
                    returns = returns,
                    connection = connection,
                    confirmDetailsOnClick = confirmDetailsOnClick,
                    onClickHowReturnsWork = onClickHowReturnsWork,
                    openEmptyReturnsLink = openEmptyReturnsLink,
                    openReturnsOverviewDetails = openReturnsOverviewDetails,
                    redirectButtonAction = redirectButtonAction,
                    isSellerByUserId = isSellerByUserId,
                    onError = onError,
                    shouldRefresh = shouldRefresh,
                    onClickAppUpdate = onClickAppUpdate,
                    onRefresh = onRefresh,
                    formatPrice = formatPrice,
                )
            }
        }
    }
}
