/*
 * Renders a flow of paged data as a lazy list with pull-to-refresh. PagingList collects the flow
 * into LazyPagingItems and, from their load state, shows a loading screen, the list, an empty
 * screen or an error screen. ItemsListView draws the list, keys each row by its item's string form
 * and adds a loading row while the next page is being fetched. A pull gesture calls refresh on the
 * same items.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.norravia.common.paging.compose.isAppending
import com.norravia.common.paging.compose.isEmpty
import com.norravia.common.paging.compose.isError
import com.norravia.common.paging.compose.isLoading
import com.norravia.common.paging.compose.isRefreshing
import com.norravia.common.paging.compose.isSuccess
import com.norravia.design.core.compose.tokens
import com.norravia.design.utils.rememberViewInteropNestedScrollConnection
import kotlinx.coroutines.flow.Flow

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun <T : Any> ItemsListView(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<T>,
    itemContent: @Composable (T) -> Unit
) {
    val refreshing = items.isRefreshing
    // The refreshing flag comes from the paging load state, so the indicator stays visible until
    // the refresh load finishes; a pull calls items.refresh.
    val pullRefreshState = rememberPullRefreshState(refreshing, items::refresh)
    Box(
        Modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(
            modifier = modifier
                .fillMaxWidth()
                .nestedScroll(rememberViewInteropNestedScrollConnection())
        ) {
            items(
                count = items.itemCount,
                key = items.itemKey { it.toString() }
            ) { index ->
                val item = items[index]
                // items[index] returns null for a placeholder that has not loaded yet, and such a
                // row draws nothing.
                if (item != null) {
                    itemContent(item)
                }
            }
            // Adds one footer row with a spinner while the next page is appended.
            if (items.isAppending) {
                item {
                    LoadingScreen(modifier = Modifier.padding(vertical = tokens.scales.s))
                }
            }
        }
        // Background alpha is 0 when pull progress is exactly 0, so the indicator is hidden at
        // rest and fully opaque once a pull begins.
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter),
            backgroundColor = tokens.global.backgroundGlobalPrimary.copy(
                alpha = if (pullRefreshState.progress == 0f) 0f else 1f
            )
        )
    }
}

@Composable
fun <T : Any> PagingList(
    modifier: Modifier = Modifier,
    itemsModifier: Modifier = Modifier,
    itemsFlow: Flow<PagingData<T>>,
    itemContent: @Composable (T) -> Unit
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        val items = itemsFlow.collectAsLazyPagingItems()
        // The first true check wins, so loading takes precedence over the others; if no check
        // holds, the Box stays empty.
        when {
            items.isLoading -> LoadingScreen()
            items.isSuccess -> ItemsListView(itemsModifier, items, itemContent)
            items.isEmpty -> EmptyScreen()
            // The error screen's button retries by refreshing the same paging items.
            items.isError -> ErrorScreen(state = OlxErrorDefault(onButtonClick = items::refresh))
        }
    }
}
