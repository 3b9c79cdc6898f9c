/*
 * Shows the paged saved searches and picks one view from the paging state: the list, a centred
 * progress indicator, an empty screen or a retryable error. The checks run in order and the first
 * that holds wins; if none holds, the box stays blank.
 */
package com.norravia.listing.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.common.paging.compose.isEmpty
import com.norravia.common.paging.compose.isError
import com.norravia.common.paging.compose.isLoading
import com.norravia.common.paging.compose.isRefreshing
import com.norravia.common.paging.compose.isSuccess
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.listing.observed.search.ObservedSearch
import com.norravia.listing.observed.search.ObservedSearchViewModel
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxErrorGeneric
import kotlinx.coroutines.flow.Flow

/**
 * The defaults let callers omit everything: the view model comes from viewModel(), and both click
 * callbacks do nothing.
 */
@Composable
fun SavedSearchesListScreen(
    modifier: Modifier = Modifier,
    viewModel: ObservedSearchViewModel = viewModel(),
    scrollToTop: Flow<Unit>? = null,
    onSearchClick: (ObservedSearch) -> Unit = {},
    onRemoveClick: (ObservedSearch) -> Unit = {}
) {
    Box(modifier = modifier.fillMaxSize()) {
        // Collecting here turns the view model's paging flow into items that recompose this box as
        // pages load.
        val data = viewModel.searchesData.collectAsLazyPagingItems()
        // Because this test precedes isLoading, whenever both hold the list stays shown rather
        // than the spinner.
        if (data.isSuccess || data.isRefreshing) {
            SavedSearchesList(
                modifier = Modifier.fillMaxHeight(),
                data = data,
                scrollToTop = scrollToTop,
                onSearchClick = onSearchClick,
                onRemoveClick = onRemoveClick,
                onRefresh = viewModel::onRefresh
            )
        } else if (data.isLoading) {
            // align works only inside the Box's scope.
            OlxProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else if (data.isEmpty) {
            SavedSearchesEmptyScreen()
        } else if (data.isError) {
            // Retrying the error screen reloads the paged searches
            OlxError(error = OlxErrorGeneric { data.refresh() })
        }
    }
}
