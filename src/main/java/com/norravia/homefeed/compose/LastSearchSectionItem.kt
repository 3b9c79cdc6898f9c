/*
 * Adds the last-search carousel to a lazy staggered grid as a single full-width item. An instance
 * is itself a function over the grid scope, so it can be passed wherever grid content is built.
 * Nothing is added unless a section view model exists and the state is Loaded with at least one
 * ad. Inside the item, favourite and not-interested actions go to the home feed view model.
 * See-all, switch and follow actions go to the section view model. Each time the item first
 * becomes visible, it is tracked as the LAST_SEARCH carousel.
 */
package com.norravia.homefeed.compose

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.homefeed.HomeFeedViewModel
import com.norravia.homefeed.compose.visibility.trackCarouselOnFirstVisible
import com.norravia.homefeed.domain.tracking.CarouselsTrackingState
import com.norravia.homefeed.domain.tracking.HomeCarousel
import com.norravia.homefeed.lastsearch.LastSearchSectionViewModel
import com.norravia.homefeed.lastsearch.compose.LastSearchSection

/**
 * All inputs, including the UI state snapshot, are fixed at construction. A new state needs a new
 * instance.
 */
internal class LastSearchSectionItem(
    private val lastSearchSectionViewModel: LastSearchSectionViewModel?,
    private val lastSearchState: LastSearchSectionViewModel.UiState,
    private val homeFeedViewModel: HomeFeedViewModel,
    private val carouselsTrackingState: CarouselsTrackingState,
    private val usePushupTime: Boolean,
    private val hidePriceDiscount: Boolean,
    private val onNavigateToSearchCampaignSource: (String) -> Unit,
    private val favoriteAdIdsState: State<Set<String>>,
    private val btrResultsState: State<Map<String, BtrResult>>,
) : (LazyStaggeredGridScope) -> Unit {

    override fun invoke(scope: LazyStaggeredGridScope) {
        // Without the section view model its events and callbacks cannot be wired, so no item is
        // emitted at all.
        lastSearchSectionViewModel ?: return
        // The section is only added once last searches have loaded with at least one ad
        if (lastSearchState is LastSearchSectionViewModel.UiState.Loaded && lastSearchState.ads.isNotEmpty()) {
            scope.item(span = StaggeredGridItemSpan.FullLine) {
                // This lambda runs later, during the item's composition. The cast holds because
                // this code is only reached through the Loaded check above.
                val state = lastSearchState as LastSearchSectionViewModel.UiState.Loaded
                // Favourites and buyer-take-rate results are read from their State holders here,
                // inside the item content, so a change to either recomposes only this item. The
                // search-campaign callback is remembered per onNavigateToSearchCampaignSource, so
                // the wrapper that fixes the source to "last_search" is rebuilt only when that
                // callback changes.
                LastSearchSection(
                    modifier = Modifier.trackCarouselOnFirstVisible(
                        carousel = HomeCarousel.LAST_SEARCH,
                        viewModel = homeFeedViewModel,
                        trackingState = carouselsTrackingState,
                    ),
                    uiState = state,
                    uiEventsFlow = lastSearchSectionViewModel.uiEvents,
                    favoriteAdIds = favoriteAdIdsState.value,
                    usePushUpTime = usePushupTime,
                    hidePriceDiscount = hidePriceDiscount,
                    onFavouriteToggle = homeFeedViewModel::onFavouriteToggle,
                    onNotInterestedButtonClicked = homeFeedViewModel::onNotInterestedButtonClicked,
                    onSeeAllButtonClicked = lastSearchSectionViewModel::onSeeAllButtonClicked,
                    onSwitchChanged = lastSearchSectionViewModel::onSwitchChanged,
                    onSearchCampaignSourceOpen = remember(onNavigateToSearchCampaignSource) {
                        { onNavigateToSearchCampaignSource("last_search") }
                    },
                    onToggleClick = { lastSearchSectionViewModel.toggleFollowing() },
                    btrResults = btrResultsState.value,
                )
            }
        }
    }
}
