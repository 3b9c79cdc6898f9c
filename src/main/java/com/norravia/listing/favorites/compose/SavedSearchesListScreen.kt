/*
 * Shows the saved searches as a paged list filling the screen. It picks a spinner, the list, an
 * empty screen or a retryable error from the paging load states and the view model's own loading
 * flag. One-shot view model events become a snackbar or calls to the navigation callbacks passed
 * in. Search clicks and refresh go back to the view model, while removal is handed to the caller.
 */
package com.norravia.listing.favorites.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.common.paging.compose.isEmpty
import com.norravia.common.paging.compose.isError
import com.norravia.common.paging.compose.isLoading
import com.norravia.common.paging.compose.isRefreshing
import com.norravia.common.paging.compose.isSuccess
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.listing.ScrollableOlxError
import com.norravia.listing.favorites.search.ObservedSearch
import com.norravia.listing.favorites.search.ObservedSearchViewModel
import com.norravia.ui.R
import com.norravia.ui.view.OlxErrorGeneric
import kotlinx.coroutines.flow.Flow

@Composable
fun SavedSearchesListScreen(
    modifier: Modifier = Modifier,
    state: ScaffoldState = rememberScaffoldState(),
    model: ObservedSearchViewModel = hiltViewModel(),
    scrollToTop: Flow<Unit>? = null,
    onNavigateToSearch: (id: String, lastSeenId: Int?) -> Unit = { _, _ -> },
    onShowUserAds: (userId: String, userUUID: String?, isBusiness: Boolean) -> Unit = { _, _, _ -> },
    onRemoveClick: ((ObservedSearch) -> Unit) = {},
) {
    val context = LocalContext.current

    // Each event is handled as it arrives. Event kinds not listed here fall into the else branch
    // and are ignored.
    model.event.LifecycleFlowCollector { event ->
        when (event) {
            is ObservedSearchViewModel.Event.Error -> {
                // Every Error event shows the same generic text, whatever caused it.
                state.snackbarHostState.showSnackbar(context.getString(R.string.error_default))
            }

            is ObservedSearchViewModel.Event.NavigateToSearch -> {
                onNavigateToSearch(event.searchId, event.lastSeenId)
            }

            is ObservedSearchViewModel.Event.ShowSearch -> {
                onShowUserAds(event.userId, event.userUUID, event.isBusiness)
            }

            else -> Unit
        }
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        val items = model.searchesData.collectAsLazyPagingItems()
        val isLoading by model.isLoading.collectAsStateWithLifecycle()
        // The first true branch wins, so order matters. While the view model's loading flag is
        // set, the spinner replaces even a loaded list. A paging refresh keeps the list on screen
        // instead of the spinner.
        when {
            items.isLoading || isLoading -> {
                OlxProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }

            items.isSuccess || items.isRefreshing -> SavedSearchesList(
                modifier = Modifier.fillMaxHeight(),
                savedSearches = items,
                scrollToTop = scrollToTop,
                onSearchClick = model::onSearchClick,
                onRemoveClick = onRemoveClick,
                onRefresh = model::onRefresh
            )

            // Reached only when nothing is loading and the items are neither loaded nor
            // refreshing.
            items.isEmpty -> SavedSearchesEmptyScreen()

            // Retry refreshes the paging items directly instead of going through the view model's
            // onRefresh. If no branch matches, the box stays blank.
            items.isError -> ScrollableOlxError(
                OlxErrorGeneric(
                    onRetry = {
                        items.refresh()
                    }
                )
            )
        }
    }
}
