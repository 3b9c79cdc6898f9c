/*
 * Shows a paged list of pending seller ratings inside a scaffold with a collapsing top bar and
 * pull-to-refresh, fed by a view model that supplies the paging flow, a total count, two monitors
 * and a tracker. The flow is collected into one LazyPagingItems object, and the refresh indicator,
 * the list branches and page-view tracking all read their loading, refresh, empty and error state
 * from it. Tapping a row reports a click to the tracker and launches the rate-seller contract, and
 * a true result refreshes the list. The content extension builds the header, rows, dividers and
 * append footers.
 */
package com.norravia.sellerreputation.ui.pending

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.norravia.common.paging.compose.appendError
import com.norravia.common.paging.compose.isAppending
import com.norravia.common.paging.compose.isAppendingError
import com.norravia.common.paging.compose.isEmpty
import com.norravia.common.paging.compose.isError
import com.norravia.common.paging.compose.isLoaded
import com.norravia.common.paging.compose.isLoading
import com.norravia.common.paging.compose.isRefreshing
import com.norravia.common.paging.compose.isSuccess
import com.norravia.common.paging.compose.refreshError
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.utils.OnLifecycleResume
import com.norravia.design.utils.isExpanded
import com.norravia.sellerreputation.data.model.PendingRatingModel
import com.norravia.sellerreputation.ui.ListRatingDivider
import com.norravia.sellerreputation.ui.OlxTopAppBar
import com.norravia.sellerreputation.ui.RatingItem
import com.norravia.sellerreputation.ui.RatingListHeader
import com.norravia.sellerreputation.ui.RatingsTracker
import com.norravia.sellerreputation.ui.rate.ShowRateSellerContract
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxPagingErrorItem

import pl.norravia.android.controller.toOlxError

@Composable
fun PendingRatingsListScreen(
    model: PendingRatingsViewModel = hiltViewModel(),
) {
    val scaffoldState = rememberScaffoldState()
    // The also block runs on every recomposition of the screen, so both monitor calls are made
    // again each time, not just once.
    val items = model.pendingRatings.collectAsLazyPagingItems().also { items ->
        model.initialLoadMonitoring.monitor(
            items = items
        )
        model.screenOnTimeMonitoring.monitor()
    }

    // The launcher is registered once for the screen. The list is refreshed only when the contract
    // returns true, and any other result leaves the loaded pages unchanged.
    val rateSellerLauncher = rememberLauncherForActivityResult(
        contract = ShowRateSellerContract,
        onResult = {
            if (it) items.refresh()
        })

    // The spinner state comes from items, so it follows any paging refresh, whether it was started
    // by a pull, by a rate result or by the error retry.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = items.isRefreshing,
        onRefresh = items::refresh,
    )

    // The scaffold's nestedScroll modifier feeds list scrolling into this behavior, and that is
    // what makes the isExpanded check below change while scrolling.
    val scrollBehavior =
        TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            OlxTopAppBar(
                title = stringResource(id = R.string.rm_pending_ratings_list_title),
                scrollBehavior = scrollBehavior,
            )
        },
        content = { paddingValues ->
            // Pull-to-refresh is enabled only while the top bar is expanded and the list has loaded
            val shouldWithoutWarningAndScroll by remember {
                // derivedStateOf recomputes only when the scroll state or the load state changes,
                // so the Box recomposes only when the combined boolean actually flips.
                derivedStateOf {
                    scrollBehavior.state.isExpanded() && items.isLoaded
                }
            }

            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .pullRefresh(
                        state = pullRefreshState,
                        enabled = shouldWithoutWarningAndScroll
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The total comes from the model rather than from items.itemCount, so the header
                // can show a count larger than the number of rows loaded so far.
                val totalCount by model.totalCount.collectAsStateWithLifecycle()
                LazyColumn(
                    modifier = Modifier
                        .testTag("PENDING_LIST_VIEW")
                        .fillMaxSize()
                        .background(color = tokens.global.backgroundGlobalPrimary)
                ) {
                    // Branch order matters: success or refreshing is tested first, so a refresh
                    // keeps the current rows on screen under the indicator. If no branch matches,
                    // the column holds no items.
                    when {
                        items.isSuccess || items.isRefreshing -> {
                            content(
                                totalItemsCount = totalCount,
                                items = items,
                                onRatingClick = { id ->
                                    model.ratingsTracker.eventPendingRatingsRatingClick(id)

                                    rateSellerLauncher.launch(ShowRateSellerContract.Params(adId = id))
                                },
                            )
                        }

                        items.isLoading -> {
                            item(content = ComposableSingletonsPendingRatingsListScreenKt.lambda1)
                        }

                        items.isEmpty -> {
                            item(content = ComposableSingletonsPendingRatingsListScreenKt.lambda2)
                        }

                        // The error view fills the list viewport, and its retry calls refresh,
                        // which reloads from the first page.
                        items.isError -> {
                            item {
                                OlxError(
                                    modifier = Modifier.fillParentMaxSize(),
                                    error = items.refreshError.toOlxError(items::refresh),
                                )
                            }
                        }
                    }
                }

                PullRefreshIndicator(
                    refreshing = items.isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(alignment = Alignment.TopCenter)
                )

                // This is called on every composition of the Box, and it registers resume
                // callbacks based on the current load state.
                trackPageView(items, model.ratingsTracker)
            }
        },
    )
}

@PreviewLightDark
@Composable
@ExperimentalMaterialApi
private fun PendingRatingsListScreenPreview() {
    OlxTheme(
        content = {
            PendingRatingsListScreen()
        }
    )
}

/**
 * The header is always the first item, with totalItemsCount formatted into the subtitle, followed
 * by one row per loaded index.
 */
internal fun LazyListScope.content(
    onRatingClick: (id: String) -> Unit,
    totalItemsCount: Int,
    items: LazyPagingItems<PendingRatingModel>,
) {
    item {
        RatingListHeader(
            text = stringResource(id = R.string.rm_pending_ratings_list_subtitle, totalItemsCount),
        )
    }

    // requireNotNull throws if the paging list returns null at this index, which Paging does for
    // placeholders.
    items(items.itemCount) { index ->
        val item = requireNotNull(items[index])
        // The remaining-days text picks its plural form from timeLeftInDays and also uses it as
        // the format argument, so 1 gives the singular form and 3 the plural. The click lambda is
        // remembered against the callback and the item, so it is rebuilt only when one of them
        // changes.
        RatingItem(
            modifier = Modifier.testTag(PendingRatingsTestTags.createItemTag(index)),
            sellerName = item.adDetails.sellerName,
            title = item.adDetails.title,
            imageUrl = item.adDetails.imageUrl,
            description = pluralStringResource(
                id = R.plurals.rm_pending_ratings_list_remaining_days,
                count = item.timeLeftInDays, item.timeLeftInDays
            ),
            ctaText = stringResource(id = R.string.rm_pending_ratings_rate),
            onCtaClick = remember(onRatingClick, item) {
                { onRatingClick(item.id) }
            }
        )
        // Dividers go only between rows. With 3 rows, indices 0 and 1 get a divider and index 2
        // does not.
        if (index < items.itemCount - 1) {
            ListRatingDivider()
        }
    }

    if (items.isAppending) {
        item(content = ComposableSingletonsPendingRatingsListScreenKt.lambda3)
    }

    // This retry calls retry rather than refresh, so only the failed append is repeated and the
    // pages already loaded are kept.
    if (items.isAppendingError) {
        item {
            OlxPagingErrorItem(
                error = items.appendError.toOlxError(items::retry),
            )
        }
    }
}

@Composable
private fun trackPageView(
    items: LazyPagingItems<PendingRatingModel>,
    tracker: RatingsTracker
) {
    // Error is checked first, and both success and empty report as success. While loading or
    // refreshing no branch matches, so no page view is tracked.
    when {
        items.isError -> OnLifecycleResume {
            tracker.pagePendingRatingsError()
        }

        items.isSuccess || items.isEmpty -> OnLifecycleResume {
            tracker.pagePendingRatingsSuccess()
        }
    }
}
