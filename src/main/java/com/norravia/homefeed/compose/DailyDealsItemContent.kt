/*
 * Renders the daily deals carousel as one staggered-grid item by wrapping its UI state, view
 * models and shared feed flags in a reusable function object. When the grid invokes it, the
 * generic view model and state are narrowed to their daily-deals types. They are then handed to
 * DailyDealsSection along with click, favorite and retry actions and a modifier that tracks the
 * DAILY_DEALS slot on first visibility.
 */
package com.norravia.homefeed.compose

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.homefeed.HomeFeedViewModel
import com.norravia.homefeed.compose.visibility.trackCarouselOnFirstVisible
import com.norravia.homefeed.dailydeals.DailyDealsSection
import com.norravia.homefeed.dailydeals.DailyDealsViewModel
import com.norravia.homefeed.domain.tracking.CarouselsTrackingState
import com.norravia.homefeed.domain.tracking.HomeCarousel

/**
 * Favorites and buyer-take-rate results are held as State objects, not plain values, so reading
 * them inside invoke picks up the latest values during recomposition.
 */
private class DailyDealsItemContent(
    private val state: GridItemState,
    private val viewModel: ViewModel,
    private val homeFeedViewModel: HomeFeedViewModel,
    private val carouselsTrackingState: CarouselsTrackingState,
    private val usePushupTime: Boolean,
    private val hidePriceDiscount: Boolean,
    private val favoriteAdIds: State<Set<String>>,
    private val btrResults: State<Map<String, BtrResult>>,
) : @Composable LazyStaggeredGridItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyStaggeredGridItemScope) {
        // Both casts throw ClassCastException unless the caller pairs this item with a
        // DailyDealsViewModel and a Loaded state.
        val viewModel = viewModel as DailyDealsViewModel
        val state = state as DailyDealsViewModel.UiState.Loaded
        DailyDealsSection(
            modifier = Modifier.trackCarouselOnFirstVisible(
                slot = HomeCarousel.DAILY_DEALS,
                homeFeedViewModel = homeFeedViewModel,
                carouselsTrackingState = carouselsTrackingState,
            ),
            state = state,
            favoriteIds = favoriteAdIds.value,
            usePushupTime = usePushupTime,
            hidePriceDiscount = hidePriceDiscount,
            onAdClick = DailyDealsClickAction(homeFeedViewModel),
            onFavoriteAdClick = DailyDealsFavoriteAction(homeFeedViewModel),
            onRetryClick = DailyDealsRetryAction(viewModel),
            btrResults = btrResults.value,
        )
    }
}
