/*
 * Shows the paged list of ratings the user has placed. The view model's `pendingRatings` flow
 * becomes `LazyPagingItems`, and the paging load state decides which list body is drawn: rows, a
 * full-screen progress indicator, an empty state or an error. Pull-to-refresh and the collapsing
 * top bar share one nested-scroll chain, and refresh is allowed only while the bar is expanded and
 * the list has loaded. `content` builds the rows and the header with the view model's total count.
 * `tracker` records detail opens, the empty-state button and, on resume, the page view.
 */
package com.norravia.sellerreputation.ui.placed

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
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
import com.norravia.design.components.FullScreenProgressIndicator
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.utils.OnLifecycleResume
import com.norravia.design.utils.isExpanded
import com.norravia.sellerreputation.data.model.PlacedRatingModel
import com.norravia.sellerreputation.ui.EmptyState
import com.norravia.sellerreputation.ui.ListRatingDivider
import com.norravia.sellerreputation.ui.OlxTopAppBar
import com.norravia.sellerreputation.ui.RatingItem
import com.norravia.sellerreputation.ui.RatingListHeader
import com.norravia.sellerreputation.ui.RatingsTracker
import com.norravia.sellerreputation.ui.detail.RatingDetailsActivity
import com.norravia.sellerreputation.ui.detail.RatingDetailsShowMode
import com.norravia.sellerreputation.ui.pending.PendingRatingsListActivity
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxPagingErrorItem
import com.norravia.ui.view.OlxPagingProgressItem
import pl.norravia.android.controller.toOlxError

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PlacedRatingsListScreen(onFinish: () -> Unit, viewModel: PlacedRatingsListViewModel = hiltViewModel()) {
    val tracker = viewModel.tracker
    val context = LocalContext.current
    val state: ScaffoldState = rememberScaffoldState()
    val items = viewModel.pendingRatings.collectAsLazyPagingItems()

    // Both monitors are called straight from the composable body, so they run again on every
    // recomposition of this function, with the same `items` instance each time.
    viewModel.initialLoadMonitoring.monitor(items)
    viewModel.screenOnTimeMonitoring.monitor()

    // With exit-until-collapsed behaviour, scrolling the list collapses the bar, and the bar
    // expands again only once the list is back at its top; the `nestedScroll` modifier below feeds
    // the list's scroll into it.
    val appBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    // The spinner's refreshing flag comes from the paging refresh state, and a pull calls
    // `items.refresh()`, which reloads the list from its first page.
    val pullRefreshState = rememberPullRefreshState(items.isRefreshing, onRefresh = { items.refresh() })

    Scaffold(
        modifier = Modifier
            .nestedScroll(appBarScrollBehavior.nestedScrollConnection)
            .fillMaxSize(),
        scaffoldState = state,
        topBar = {
            OlxTopAppBar(
                title = stringResource(id = R.string.rm_placed_ratings_list_title),
                scrollBehavior = appBarScrollBehavior,
            )
        },
        content = { paddingValues ->
            val modifier = Modifier.padding(paddingValues)

            val isScreenExpanded by remember {
                // Pull-to-refresh is enabled only when the bar is fully expanded and the items
                // have loaded. For example, with the bar half collapsed a downward drag does not
                // start a refresh.
                derivedStateOf {
                    appBarScrollBehavior.state.isExpanded() && items.isLoaded
                }
            }

            Box(
                modifier = modifier.pullRefresh(pullRefreshState, isScreenExpanded),
                contentAlignment = Alignment.TopStart,
            ) {
                // The total comes from the view model rather than `items.itemCount`, so the header
                // can show a count larger than the pages loaded so far.
                val totalCount = viewModel.totalCount.collectAsStateWithLifecycle()

                LazyColumn(
                    modifier = Modifier
                        .testTag("PLACED_RATINGS_LIST_VIEW")
                        .fillMaxSize()
                        .background(color = tokens.global.backgroundGlobalPrimary),
                ) {
                    // The branches are tested in order and only the first match draws. Because
                    // this one comes first, the existing rows stay on screen during a refresh even
                    // if another flag also holds.
                    if (items.isSuccess || items.isRefreshing) {
                        // A click opens the rating's details in GIVEN mode, then logs the open
                        // with the same rating id.
                        content(
                            onRatingClick = {
                                context.startActivity(
                                    RatingDetailsActivity.createIntent(
                                        context,
                                        it,
                                        RatingDetailsShowMode.GIVEN,
                                    ),
                                )
                                tracker.eventOpenDetailsClick(it)
                            },
                            totalItemsCount = totalCount.value,
                            items = items,
                        )
                    } else if (items.isLoading) {
                        // `fillParentMaxHeight` stretches this single item to the list's viewport
                        // height, so the indicator sits in the middle of the visible area.
                        item { FullScreenProgressIndicator(Modifier.fillParentMaxHeight()) }
                    } else if (items.isEmpty) {
                        item {
                            EmptyState(
                                title = stringResource(R.string.rm_placed_ratings_list_empty_title),
                                description = stringResource(R.string.rm_placed_ratings_list_empty_description),
                                ctaText = stringResource(R.string.rm_placed_ratings_list_empty_cta),
                                onCtaClick = {
                                    tracker.eventPendingRatingsClick()
                                    onFinish()
                                    context.startActivity(Intent(context, PendingRatingsListActivity::class.java))
                                },
                            )
                        }
                    } else if (items.isError) {
                        item {
                            // The error view's button calls `refresh`, which retries the
                            // first-page load.
                            OlxError(
                                modifier = Modifier.fillParentMaxSize(),
                                error = items.refreshError.toOlxError(onButtonClick = { items.refresh() }),
                            )
                        }
                    }
                }
                // It is drawn after the `LazyColumn` in the same `Box`, so the indicator is
                // painted over the list at the top centre.
                PullRefreshIndicator(refreshing = items.isRefreshing, state = pullRefreshState, modifier = Modifier.align(Alignment.TopCenter))
            }
        },
    )

    // The resume hook is composed only while the list is in a success or empty state, so loading
    // and error states never record the page view.
    if (items.isSuccess || items.isEmpty) {
        OnLifecycleResume { tracker.pageRatingsGiven() }
    }
}

/**
 * Adds items in this order: a header, one item per paged index, then an optional append spinner
 * and an optional append error item.
 */
internal fun LazyListScope.content(
    onRatingClick: (String) -> Unit,
    totalItemsCount: Int,
    items: LazyPagingItems<PlacedRatingModel>,
) {
    item {
        RatingListHeader(
            text = stringResource(id = R.string.rm_placed_ratings_list_subtitle, totalItemsCount),
        )
    }

    // Reading `items[index]` tells Paging which index is being shown, and that is what triggers
    // loading the next page as the user nears the end. `requireNotNull` requires every index to
    // hold a loaded rating; a null entry throws.
    items(
        count = items.itemCount,
        itemContent = { index ->
            val rating = requireNotNull(items[index])
            RatingItem(
                modifier = Modifier.testTag(PlacedRatingsTestTags.createItemTag(index)),
                sellerName = rating.adDetails.sellerName,
                title = rating.adDetails.title,
                imageUrl = rating.adDetails.imageUrl,
                description = null,
                ctaText = stringResource(id = R.string.rm_placed_ratings_list_show),
                isDeletedChecked = rating.deleted,
            ) {
                onRatingClick(rating.id)
            }

            if (index < items.itemCount - 1) {
                ListRatingDivider()
            }
        },
    )

    if (items.isAppending) {
        item {
            // The last row has no trailing divider, so one is added here to separate it from the
            // append spinner.
            ListRatingDivider()
            OlxPagingProgressItem()
        }
    }

    if (items.isAppendingError) {
        item {
            // `retry` re-runs only the failed append load and keeps the pages already loaded,
            // unlike the full `refresh` used for first-page errors.
            OlxPagingErrorItem(items.appendError.toOlxError(onButtonClick = { items.retry() }))
        }
    }
}

@ExperimentalMaterialApi
@PreviewLightDark
@Composable
private fun PlacedRatingsListScreenPreview() {
    OlxTheme {
        // The preview passes a no-op `onFinish` and relies on the default `hiltViewModel()` for
        // the view model.
        PlacedRatingsListScreen(onFinish = {})
    }
}
