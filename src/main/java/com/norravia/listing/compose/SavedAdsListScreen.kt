/*
 * Shows the view model's paged saved ads as a list, a centered progress indicator, an empty screen
 * or an error view, depending on the paging state. The view type and observed ad IDs are collected
 * with lifecycle awareness. The list's callbacks send favorite changes and impression tracking
 * back to the same view model.
 */
package com.norravia.listing.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.common.data.openapi.Ad
import com.norravia.common.paging.compose.isEmpty
import com.norravia.common.paging.compose.isError
import com.norravia.common.paging.compose.isLoading
import com.norravia.common.paging.compose.isRefreshing
import com.norravia.common.paging.compose.isSuccess
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.listing.observed.ObservedAdsViewModel
import com.norravia.ui.view.OlxError
import com.norravia.ui.view.OlxErrorGeneric
import kotlinx.coroutines.flow.Flow

@Composable
fun SavedAdsListScreen(
    modifier: Modifier = Modifier,
    model: ObservedAdsViewModel = viewModel(),
    scrollToTop: Flow<Unit>? = null,
    scrollToAd: Flow<String>? = null,
    onAdClick: (Ad) -> Unit
) {
    Box(modifier = modifier.fillMaxSize()) {
        val adsData = model.adsData
        // Turns the paging flow into items whose load states recompose this screen as pages
        // arrive.
        val ads = adsData.collectAsLazyPagingItems()
        // Branches are tested in order and the first true one wins; if none holds, the Box stays
        // empty.
        when {
            // Listed first so the list wins over the later checks; the impression callback reads
            // the loaded item snapshot when it is called, not when it is composed.
            ads.isSuccess || ads.isRefreshing -> // ad data is loaded
                SavedAdsList(
                    modifier = Modifier.fillMaxHeight(),
                    viewType = model.viewType.collectAsStateWithLifecycle().value,
                    ads = ads,
                    observedAdIds = model.observedAdIds.collectAsStateWithLifecycle().value,
                    usePushupTime = model.usePushupTime,
                    scrollToTop = scrollToTop,
                    scrollToAd = scrollToAd,
                    onAdClick = onAdClick,
                    onObservedClick = model::setFavorite,
                    trackAdImpression = { index -> model.trackAdImpression(ads.itemSnapshotList.items, index) },
                    hidePriceDiscount = model.hidePriceDiscount
                )
            ads.isLoading -> {
                OlxProgressIndicator(modifier = Modifier.align(Alignment.Center)) // initial loading state
            }
            ads.isEmpty -> {
                SavedAdsEmptyScreen()
            }
            // Retry calls refresh on the paging items, which reloads the data, and this when then
            // picks a branch again from the new state.
            ads.isError -> {
                OlxError(error = OlxErrorGeneric { ads.refresh() })
            }
        }
    }
}
