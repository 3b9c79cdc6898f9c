/*
 * Renders the recently seen ads carousel as one staggered-grid item. It narrows the generic view
 * model and state to their recent-ads types and passes them to RecentAdsSection together with the
 * country, favorites, buyer-take-rate results and click, favorite and retry actions. Visibility
 * tracking is attached under the LAST_SEEN carousel, using the shared carousel tracking state.
 */
package com.norravia.homefeed.compose

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.common.core.Country
import com.norravia.homefeed.HomeFeedViewModel
import com.norravia.homefeed.compose.visibility.trackCarouselOnFirstVisible
import com.norravia.homefeed.domain.tracking.CarouselsTrackingState
import com.norravia.homefeed.domain.tracking.HomeCarousel
import com.norravia.homefeed.recentads.RecentAdsSection
import com.norravia.homefeed.recentads.RecentAdsViewModel

private class RecentAdsItemContent(
    private val state: GridItemState,
    private val viewModel: ViewModel,
    private val homeFeedViewModel: HomeFeedViewModel,
    private val carouselsTrackingState: CarouselsTrackingState,
    private val usePushupTime: Boolean,
    private val hidePriceDiscount: Boolean,
    private val country: Country,
    private val favoriteAdIds: State<Set<String>>,
    private val btrResults: State<Map<String, BtrResult>>,
) : @Composable LazyStaggeredGridItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyStaggeredGridItemScope) {
        // Both casts throw ClassCastException unless this item was built with a RecentAdsViewModel
        // and a Loaded state.
        val viewModel = viewModel as RecentAdsViewModel
        val state = state as RecentAdsViewModel.UiState.Loaded
        // Reading the State values during composition means a change in favorites or take-rate
        // results recomposes this item with the new values. Retry is routed to the recent-ads view
        // model, and the other clicks go to the home feed view model.
        RecentAdsSection(
            modifier = Modifier.trackCarouselOnFirstVisible(
                carousel = HomeCarousel.LAST_SEEN,
                homeFeedViewModel = homeFeedViewModel,
                trackingState = carouselsTrackingState,
            ),
            state = state,
            favoriteIds = favoriteAdIds.value,
            usePushupTime = usePushupTime,
            hidePriceDiscount = hidePriceDiscount,
            onAdClick = RecentAdsClickAction(homeFeedViewModel),
            onFavoriteAdClick = RecentAdsFavoriteAction(homeFeedViewModel),
            onRetryClick = RecentAdsRetryAction(viewModel),
            btrResults = btrResults.value,
            country = country,
        )
    }
}
