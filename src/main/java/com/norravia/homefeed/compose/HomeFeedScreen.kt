/*
 * Lays out a home feed screen as a Scaffold whose top bar is HomeFeedTopBar and whose body is a
 * pull-to-refresh Box holding a staggered grid, a refresh indicator and a snackbar host. The
 * caller owns all state: grid items come through the content lambda, refresh status through
 * isRefreshing and onRefresh, and scroll position through listState. One pull-refresh state is
 * shared by the Box modifier and the indicator, so both follow the same drag. An optional
 * scrollToTop flow sends the grid back to its first item.
 */
package com.norravia.homefeed.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.components.snackbar.OlxSnackbarHost
import com.norravia.design.components.snackbar.OlxSnackbarHostState
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.listing.staggeredGridAdColumns
import com.norravia.ui.common.PreviewLightDark
import kotlinx.coroutines.flow.Flow

/**
 * Every parameter has a default, so the screen can be called with no arguments. The caller must
 * set isRefreshing to true itself, because calling onRefresh does not change it here.
 */
@Composable
fun HomeFeedScreen(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    snackbarHostState: OlxSnackbarHostState = remember { OlxSnackbarHostState() },
    listState: LazyStaggeredGridState = rememberLazyStaggeredGridState(),
    isRefreshing: Boolean = false,
    showNotificationHubIcon: Boolean = false,
    scrollToTop: Flow<Unit>? = null,
    onRefresh: () -> Unit = { },
    onSearchClick: () -> Unit = { },
    bannerContent: @Composable () -> Unit = { },
    content: LazyStaggeredGridScope.() -> Unit = { }
) {
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            HomeFeedTopBar(
                showNotificationHubIcon = showNotificationHubIcon,
                bannerContent = bannerContent,
                onSearchClick = onSearchClick,
            )
        },
        backgroundColor = tokens.global.backgroundGlobalSecondary
    ) { innerPadding ->
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = onRefresh,
        )
        // innerPadding keeps the body below the top bar, and pullRefresh on the Box picks up
        // overscroll from the grid inside it.
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // The negative horizontal spacing of -12 dp makes neighbouring columns overlap by 12
            // dp instead of leaving a gap. The 16 dp bottom padding keeps the last row off the
            // bottom edge.
            LazyVerticalStaggeredGrid(
                columns = staggeredGridAdColumns(),
                state = listState,
                contentPadding = PaddingValues(
                    bottom = 16.dp
                ),
                horizontalArrangement = Arrangement.spacedBy((-12).dp),
                verticalItemSpacing = 16.dp,
                content = content,
            )
            // A Box draws later children above earlier ones, so the indicator and the snackbar
            // host sit on top of the grid.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
            OlxSnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
            // With a null flow nothing is collected and the grid keeps its position.
            if (scrollToTop != null) {
                LifecycleFlowCollector(scrollToTop) {
                    // Index 0 is the first grid item, so each run of this block animates the grid
                    // back to its start.
                    listState.animateScrollToItem(0)
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun HomeFeedScreenPreview() {
    OlxTheme {
        // Uses all defaults, so the preview shows the top bar over an empty grid.
        HomeFeedScreen()
    }
}
