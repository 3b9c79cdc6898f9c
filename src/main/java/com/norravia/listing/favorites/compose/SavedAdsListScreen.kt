/*
 * Shows the saved ads held by the view model as a paged list, and picks a list, a centered
 * progress indicator, an empty screen or a retryable error from the paging load state. The view
 * model supplies the paged ads and flows for the layout type and observed ad ids, and handles
 * favorite toggles and impression tracking, while ad taps go to the caller.
 */
package com.norravia.listing.favorites.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.common.data.openapi.Ad
import com.norravia.common.paging.compose.isEmpty
import com.norravia.common.paging.compose.isError
import com.norravia.common.paging.compose.isLoading
import com.norravia.common.paging.compose.isRefreshing
import com.norravia.common.paging.compose.isSuccess
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.listing.ScrollableOlxError
import com.norravia.listing.favorites.search.ObservedAdsViewModel
import com.norravia.ui.view.OlxErrorGeneric
import kotlinx.coroutines.flow.Flow

/**
 * The view model comes from Hilt unless a caller passes one, and scrollToTop and onAdClick go to
 * the list unchanged.
 */
@Composable
fun SavedAdsListScreen(
    modifier: Modifier = Modifier,
    viewModel: ObservedAdsViewModel = hiltViewModel(),
    scrollToTop: Flow<Unit>? = null,
    onAdClick: ((Ad) -> Unit),
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Collecting the paging flow here gives the LazyPagingItems whose load states pick the
        // branch below, and which the list and the retry action share.
        val lazyPagingItems = viewModel.adsData.collectAsLazyPagingItems()
        // The branches are checked top to bottom, so a state that counts as refreshing shows the
        // list rather than the progress indicator, even if it also counts as loading.
        when {
            lazyPagingItems.isSuccess || lazyPagingItems.isRefreshing -> {
                // The layout type and observed ad ids are collected with lifecycle awareness,
                // while the loader results use plain collectAsState; each impression reports its
                // index with the current snapshot of loaded items.
                SavedAdsList(
                    modifier = Modifier.fillMaxHeight(),
                    viewType = viewModel.viewType.collectAsStateWithLifecycle().value,
                    ads = lazyPagingItems,
                    observedAdIds = viewModel.observedAdIds.collectAsStateWithLifecycle().value,
                    usePushupTime = viewModel.usePushupTime,
                    country = viewModel.country,
                    scrollToTop = scrollToTop,
                    scrollToAd = viewModel.onScrollToAd,
                    onAdClick = onAdClick,
                    onFavoriteClick = viewModel::setFavorite,
                    onScrollImpression = { index ->
                        viewModel.trackAdImpression(lazyPagingItems.itemSnapshotList.items, index)
                    },
                    hidePriceDiscount = viewModel.hidePriceDiscount,
                    btrResults = viewModel.btrLoader.results.collectAsState().value
                )
            }

            lazyPagingItems.isLoading -> {
                OlxProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }

            lazyPagingItems.isEmpty -> SavedAdsEmptyScreen()

            // Retry calls refresh on the same LazyPagingItems, so the new load states feed back
            // into the branches above.
            lazyPagingItems.isError -> {
                ScrollableOlxError(
                    OlxErrorGeneric(
                        onRetry = { lazyPagingItems.refresh() }
                    )
                )
            }

            else -> {} // other load states show nothing
        }
    }
}
