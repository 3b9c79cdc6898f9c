/*
 * Wraps a paged ad list in pull-to-refresh. A pull starts a paging reload and then notifies the
 * caller through onRefresh, while the spinner follows the paging items' own refresh state. Every
 * other argument passes straight to ViewTypeAdList, except a null observedAdIds, which becomes an
 * empty set.
 */
package com.norravia.listing.favorites.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.common.core.Country
import com.norravia.common.data.openapi.Ad
import com.norravia.common.paging.compose.isRefreshing
import com.norravia.listing.ListItemType
import com.norravia.listing.ViewTypeAdList
import kotlinx.coroutines.flow.Flow

@Composable
fun SavedAdsList(
    modifier: Modifier = Modifier,
    viewType: ListItemType,
    ads: LazyPagingItems<Ad>,
    observedAdIds: Set<String>? = emptySet(),
    usePushupTime: Boolean,
    country: Country,
    scrollToTop: Flow<Unit>? = null,
    scrollToAd: Flow<String>? = null,
    onAdClick: (Ad) -> Unit = {},
    onFavoriteClick: (Ad) -> Unit = {},
    onRefresh: () -> Unit = {},
    onScrollImpression: ((Int) -> Unit)? = null,
    hidePriceDiscount: Boolean = false,
    btrResults: Map<String, BtrResult>,
) {
    // Refreshing is read from ads.isRefreshing, so the indicator stays visible until the paging
    // reload finishes, not only while the callback runs.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = ads.isRefreshing,
        onRefresh = {
            ads.refresh()
            onRefresh()
        },
    )

    // The pullRefresh modifier sits on the Box that holds the list, so the list's overscroll at
    // the top can drive the pull gesture.
    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        ViewTypeAdList(
            viewType = viewType,
            ads = ads,
            observedAdIds = observedAdIds.orEmpty(),
            usePushupTime = usePushupTime,
            country = country,
            onAdClick = onAdClick,
            onFavoriteClick = onFavoriteClick,
            hidePriceDiscount = hidePriceDiscount,
            btrResults = btrResults,
            scrollToTop = scrollToTop,
            scrollToAd = scrollToAd,
            onScrollImpression = onScrollImpression,
        )

        // Declared after the list so the Box draws it on top, pinned to the top centre.
        PullRefreshIndicator(
            refreshing = ads.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
