/*
 * Shows a paged list of saved searches inside a pull-to-refresh container, with an optional
 * outside signal that scrolls the list back to the top. Items flow from the LazyPagingItems into a
 * LazyColumn of SavedSearchItem rows. Clicks and removals are handed back through callbacks that
 * receive the whole ObservedSearch. The refreshing flag is read from the paging items for both the
 * gesture state and the indicator, so the spinner follows the paging refresh load.
 */
package com.norravia.listing.favorites.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.norravia.common.paging.compose.isRefreshing
import com.norravia.listing.favorites.search.ObservedSearch
import com.norravia.listing.favorites.search.label
import com.norravia.listing.favorites.search.params
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SavedSearchesList(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    savedSearches: LazyPagingItems<ObservedSearch>,
    scrollToTop: Flow<Unit>? = null,
    onSearchClick: (ObservedSearch) -> Unit = {},
    onRemoveClick: (ObservedSearch) -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    // A pull reloads the paging items first and then calls the caller's onRefresh, so callers are
    // told about the refresh without having to reload the items themselves.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = savedSearches.isRefreshing,
        onRefresh = {
            savedSearches.refresh()
            onRefresh()
        }
    )
    Box(
        modifier = modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Rows are keyed by each search's id, so a row keeps its remembered values when pages
            // insert or reorder items.
            items(
                count = savedSearches.itemCount,
                key = savedSearches.itemKey { it.id }
            ) { index ->
                val search = savedSearches[index] ?: return@items
                val id = search.id
                // Label and params are kept per id and are recomputed only when the row's id
                // changes.
                val label = remember(id) { search.label }
                val params = remember(id) { search.params }
                SavedSearchItem(
                    label = label,
                    id = id,
                    onClick = { onSearchClick(search) },
                    onRemoveClick = { onRemoveClick(search) },
                    params = params,
                    foundNew = search.foundNew,
                    canBeRemoved = !search.isInvalid
                )
            }
        }

        // The indicator is drawn after the list inside the Box, so it sits over the list at the
        // top center.
        PullRefreshIndicator(
            refreshing = savedSearches.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(alignment = Alignment.TopCenter)
        )
        scrollToTop?.let {
            // The Unit key starts this collector once, for as long as this branch stays composed.
            // collectLatest cancels a scroll animation that is still running when a new signal
            // arrives and starts again from index 0.
            LaunchedEffect(Unit) {
                scrollToTop.collectLatest {
                    listState.animateScrollToItem(index = 0)
                }
            }
        }
    }
}
