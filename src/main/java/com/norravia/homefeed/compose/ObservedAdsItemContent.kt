/*
 * Renders the observed-ads carousel as one staggered-grid item. The generic view model and state
 * passed in are narrowed to their observed-ads types. They are then handed to ObservedAdsSection
 * with ad-click, favorite and retry actions, the country, buyer-take-rate results, and a modifier
 * that tracks the OBSERVED slot on first visibility.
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
import com.norravia.homefeed.observedads.ObservedAdsSection
import com.norravia.homefeed.observedads.ObservedAdsViewModel

private class ObservedAdsItemContent(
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
        // Both casts fail with ClassCastException unless the caller supplies an
        // ObservedAdsViewModel and a Loaded state.
        val viewModel = viewModel as ObservedAdsViewModel
        val state = state as ObservedAdsViewModel.UiState.Loaded
        // The favorite-id set is passed as observedIds, and reading State.value here recomposes
        // this item when favorites change. Retry goes to the section's own view model, while ad
        // and favorite clicks go to the home feed view model.
        ObservedAdsSection(
            modifier = Modifier.trackCarouselOnFirstVisible(
                slot = HomeCarousel.OBSERVED,
                homeFeedViewModel = homeFeedViewModel,
                carouselsTrackingState = carouselsTrackingState,
            ),
            state = state,
            observedIds = favoriteAdIds.value,
            usePushupTime = usePushupTime,
            hidePriceDiscount = hidePriceDiscount,
            onAdClick = ObservedAdsClickAction(homeFeedViewModel),
            onFavoriteAdClick = ObservedAdsFavoriteAction(homeFeedViewModel),
            onRetryClick = ObservedAdsRetryAction(viewModel),
            btrResults = btrResults.value,
            country = country,
        )
    }
}
