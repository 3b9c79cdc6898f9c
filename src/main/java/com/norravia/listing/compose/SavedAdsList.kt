/*
 * Shows a pull-to-refresh, paged list of saved ads and picks a card layout for the current view
 * type. A pull on the list reloads the paging data and then calls onRefresh. The pull gesture and
 * the indicator both read ads.isRefreshing(), so they show the same state. Each ad counts as a
 * favorite when its id is in observedAdIds. A tap on the favorite button reports the ad with the
 * opposite of that state.
 */
package com.norravia.listing.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.norravia.common.data.openapi.Ad
import com.norravia.common.paging.compose.isRefreshing
import com.norravia.listing.ListItemType
import com.norravia.listing.compose.widgets.AdCompactCard
import com.norravia.listing.compose.widgets.AdGalleryCard
import com.norravia.listing.compose.widgets.AdGridCard
import kotlinx.coroutines.flow.Flow

/**
 * With the default empty observedAdIds, no ad shows as a favorite, so each favorite tap reports
 * true.
 */
@Composable
fun SavedAdsList(
    modifier: Modifier = Modifier,
    viewType: ListItemType,
    ads: LazyPagingItems<Ad>,
    observedAdIds: Set<String> = emptySet(),
    usePushupTime: Boolean,
    scrollToTop: Flow<Unit>? = null,
    scrollToAd: Flow<String>? = null,
    onAdClick: (Ad) -> Unit = {},
    onFavoriteClick: (Ad, Boolean) -> Unit = { _, _ -> },
    onRefresh: () -> Unit = {},
    onScrollImpression: ((Int) -> Unit)? = null,
    hidePriceDiscount: Boolean = false,
) {
    // The refreshing flag is read from the paging load state on every recomposition, so the
    // spinner stops once that refresh finishes.
    val refreshState =
        rememberPullRefreshState(refreshing = ads.isRefreshing()) {
            // The paging refresh starts before onRefresh runs, so the callback sees a reload
            // already under way.
            ads.refresh()
            onRefresh()
        }

    Box(
        modifier = modifier.pullRefresh(refreshState),
        contentAlignment = Alignment.TopStart,
    ) {
        // The scroll flows and the impression callback go to the list itself, and the trailing
        // lambda draws one card for each loaded ad.
        ViewTypeAdList(
            type = viewType,
            ads = ads,
            scrollToTop = scrollToTop,
            scrollToAd = scrollToAd,
            onScrollImpression = onScrollImpression,
        ) { ad ->
            val isFavorite = observedAdIds.contains(ad.id)

            // Gallery and Grid each have their own card, and any other view type falls back to the
            // compact card.
            when (viewType) {
                // For example, an ad whose id is in observedAdIds has isFavorite true, so its
                // click sends false to request removal.
                ListItemType.Gallery -> AdGalleryCard(
                    ad = ad,
                    isFavorite = isFavorite,
                    usePushupTime = usePushupTime,
                    onItemClick = onAdClick,
                    onFavoriteClick = { onFavoriteClick.invoke(it, !isFavorite) },
                    hidePriceDiscount = hidePriceDiscount
                )
                ListItemType.Grid -> AdGridCard(
                    modifier = Modifier.padding(vertical = 8.dp),
                    ad = ad,
                    isFavorite = isFavorite,
                    usePushupTime = usePushupTime,
                    onItemClick = onAdClick,
                    onFavoriteClick = { onFavoriteClick.invoke(it, !isFavorite) },
                    hidePriceDiscount = hidePriceDiscount
                )
                else -> AdCompactCard(
                    ad = ad,
                    isFavorite = isFavorite,
                    onItemClick = onAdClick,
                    onFavoriteClick = { onFavoriteClick.invoke(it, !isFavorite) },
                    hidePriceDiscount = hidePriceDiscount,
                    usePushupTime = usePushupTime,
                )
            }
        }
        // The indicator is declared after the list so that it draws on top of it at the top
        // centre.
        PullRefreshIndicator(
            refreshing = ads.isRefreshing(),
            state = refreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
