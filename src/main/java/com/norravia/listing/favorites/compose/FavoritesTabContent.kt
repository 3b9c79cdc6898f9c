/*
 * Builds the favorites tab as a two-page pager, with saved ads on page 0 and saved searches on
 * page 1, each page driven by its own view model. Counts and the ads view type are collected from
 * the view models' flows and passed to FavoritesTabScreen along with the page bodies and
 * callbacks. A shared scroll-to-top flow is filtered per page, page changes and view type picks
 * send tracking events, and ad ids are refreshed when the tab enters composition.
 */
package com.norravia.listing.favorites.compose

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.util.Tracker
import com.norravia.listing.ListItemType
import com.norravia.listing.favorites.search.ObservedAdsViewModel
import com.norravia.listing.favorites.search.ObservedSearchViewModel
import com.norravia.listing.tracker.viewType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * Page indexes must match the page order in the pager, whose page count is fixed at two.
 */
private const val INDEX_ADS = 0
private const val INDEX_SEARCHES = 1

private const val PAGE_MY_OBSERVED_SEARCHES = "my_observed_searches"

@Composable
fun FavoritesTabContent(
    observedAdsViewModel: ObservedAdsViewModel = hiltViewModel(),
    observedSearchesViewModel: ObservedSearchViewModel = hiltViewModel(),
    onNavigateToSearch: (String, Int?) -> Unit = { _,_ -> Unit },
    scrollToTop: Flow<Unit>? = null,
) {
    val scaffoldState = rememberScaffoldState()

    // Collected with lifecycle awareness, so these values stop updating while the lifecycle is
    // below started and pick up the latest value again on resume.
    val adsTotalCount by observedAdsViewModel.totalCount.collectAsStateWithLifecycle()
    val searchesTotalCount by observedSearchesViewModel.totalCount.collectAsStateWithLifecycle()
    val viewType by observedAdsViewModel.viewType.collectAsStateWithLifecycle()
    val pagerState = rememberPagerState(pageCount = { 2 })

    FavoritesTabScreen(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        pagerState = pagerState,
        savedAdsCount = adsTotalCount,
        savedSearchesCount = searchesTotalCount,
        selectedViewType = viewType,
        savedAdsContent = {
            // Scroll-to-top events only reach the page that is currently shown
            val scrollToTopFlow = remember(pagerState) {
                // The filter reads currentPage when each event arrives, not when the flow is
                // built, so a page change needs no new flow. A null input flow stays null.
                scrollToTop?.filter { pagerState.currentPage == INDEX_ADS }
            }
            SavedAdsListContent(
                model = observedAdsViewModel,
                scrollToTop = scrollToTopFlow,
            )
        },
        savedSearchesContent = {
            val scrollToTopFlow = remember(pagerState) {
                scrollToTop?.filter { pagerState.currentPage == INDEX_SEARCHES }
            }
            SavedSearchesContent(
                model = observedSearchesViewModel,
                scaffoldState = scaffoldState,
                onNavigateToSearch = onNavigateToSearch,
                scrollToTop = scrollToTopFlow,
            )
        },
        onPageChange = { page ->
            when (page) {
                // Only the searches page sends a pageview here; selecting page 0 matches no branch
                // and does nothing.
                INDEX_SEARCHES -> {
                    observedSearchesViewModel.tracker.pageview(
                        PAGE_MY_OBSERVED_SEARCHES
                    )
                }
            }
        },
        onViewTypeSelected = { selectedViewType ->
            observedAdsViewModel.setViewType(selectedViewType)
            observedAdsViewModel.tracker.viewTypeSelectedEvent(viewType = selectedViewType)
        }
    )

    // The Unit key runs this once when the tab enters composition, not on recomposition; leaving
    // composition runs the dispose block.
    DisposableEffect(Unit) {
        observedAdsViewModel.refreshAdIds()
        onDispose {
            observedAdsViewModel.resetTracking()
        }
    }
}

/**
 * Builds the view change event with distance, the view type key and a button label for the chosen
 * type.
 */
private fun Tracker.viewTypeSelectedEvent(viewType: ListItemType) {
    event("listing_view_change") {
        distance()
        viewType(viewTypeKey = viewType.key)
        touchPointButton(
            touchPointButton = when (viewType) {
                ListItemType.Gallery -> "gallery"
                // Grid is labelled "mosaic", and every type that is neither Gallery nor Grid falls
                // through to "list".
                ListItemType.Grid -> "mosaic"
                else -> "list"
            }
        )
    }
}
