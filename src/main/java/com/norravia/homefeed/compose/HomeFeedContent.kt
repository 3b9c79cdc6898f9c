/*
 * Builds the home feed screen as one staggered grid: full-width header sections (a top section,
 * optional carousels and a spacer) followed by paged ads. Section state is collected from several
 * ViewModels, and a section is added to the grid only when its ViewModel exists and its state is
 * loaded with ads. The grid state and the derived headerCount are shared by the screen, impression
 * tracking and scroll-to-ad, so grid positions and ad positions stay related. A single onRefresh
 * lambda reloads every source, both from the screen and once on first composition. Dialogs,
 * snackbars, intents and permission requests are composed alongside the screen and wired to
 * homeFeedViewModel callbacks.
 */
package com.norravia.homefeed.compose

import android.os.Bundle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.norravia.common.core.Country
import com.norravia.common.paging.compose.isRefreshing
import com.norravia.design.components.snackbar.OlxSnackbarHostState
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.homefeed.HomeFeedViewModel
import com.norravia.homefeed.baxter.BaxterViewModel
import com.norravia.homefeed.category.CategorySectionViewModel
import com.norravia.homefeed.compose.popups.FavoriteLimitDialog
import com.norravia.homefeed.compose.popups.FavoritesLoginWall
import com.norravia.homefeed.compose.popups.LocationPermissionRequest
import com.norravia.homefeed.compose.popups.ObservedAdSnackbar
import com.norravia.homefeed.dailydeals.DailyDealsViewModel
import com.norravia.homefeed.domain.tracking.rememberCarouselsTrackingState
import com.norravia.homefeed.lastsearch.LastSearchSectionViewModel
import com.norravia.homefeed.observedads.ObservedAdsViewModel
import com.norravia.homefeed.recentads.RecentAdsViewModel
import com.norravia.listing.ScrollImpression
import com.norravia.listing.ScrollToAd
import com.syletia.comms.notificationhub.ui.icon.NotificationHubIconViewModel
import kotlinx.coroutines.flow.Flow

/**
 * ViewModels default to Hilt instances so callers only supply navigation callbacks and country;
 * scrollToTop and categoryRefresh are optional, and a null flow simply means that input is not
 * used.
 */
@Composable
fun HomeFeedContent(
    modifier: Modifier = Modifier,
    categoryViewModel: CategorySectionViewModel = hiltViewModel(),
    observedAdsViewModel: ObservedAdsViewModel = hiltViewModel(),
    homeFeedViewModel: HomeFeedViewModel = hiltViewModel(),
    recentAdsViewModel: RecentAdsViewModel = hiltViewModel(),
    baxterViewModel: BaxterViewModel = hiltViewModel(),
    notificationHubIconViewModel: NotificationHubIconViewModel = hiltViewModel(),
    scrollToTop: Flow<Unit>? = null,
    categoryRefresh: Flow<String>? = null,
    onNavigateToSearchCampaignSource: (String) -> Unit,
    onNavigateToSearchParams: (Bundle?) -> Unit,
    country: Country,
) {
    // Collected once here and passed to every item that renders ads, so the top section, carousels
    // and paged ads all read the same set.
    val observedAdIds by homeFeedViewModel.observedAdIds.collectAsStateWithLifecycle()

    // These four values are read directly from the ViewModel, not collected as state. The two show
    // flags decide whether the matching ViewModel is created at all.
    val usePushupTime = homeFeedViewModel.usePushupTime
    val hidePriceDiscount = homeFeedViewModel.hidePriceDiscount
    val showDailyDeals = homeFeedViewModel.showDailyDeals
    val showLastSearch = homeFeedViewModel.showLastSearch

    // Paged ads shown below the header items
    val adItems = homeFeedViewModel.ads.collectAsLazyPagingItems()
    // Remembered so the same host survives recomposition; HomeFeedScreen and ObservedAdSnackbar
    // both use this instance.
    val snackbarHostState = remember { OlxSnackbarHostState() }
    // One grid state drives the screen and is also read by headerCount, ScrollImpression and
    // ScrollToAd.
    val lazyGridState = rememberLazyStaggeredGridState()

    val hasNotification by notificationHubIconViewModel.showIcon.collectAsStateWithLifecycle()
    // Passed to every ad-rendering item and to HomeFeedBtrStatus.
    val btrResults by homeFeedViewModel.btrLoader.results.collectAsStateWithLifecycle()

    // Ordered carousel ViewModels
    val lastSearchSectionViewModel = if (showLastSearch) hiltViewModel<LastSearchSectionViewModel>() else null
    // Null when the section is disabled, because no ViewModel exists to collect from; the same
    // holds for daily deals below.
    val lastSearchState = lastSearchSectionViewModel?.state?.collectAsStateWithLifecycle()?.value
    val dailyDealsViewModel = if (showDailyDeals) hiltViewModel<com.norravia.homefeed.dailydeals.DailyDealsViewModel>() else null
    val dailyDealsState = dailyDealsViewModel?.state?.collectAsStateWithLifecycle()?.value
    val recentAdsState = recentAdsViewModel.state.collectAsStateWithLifecycle().value
    val observedAdsState = observedAdsViewModel.state.collectAsStateWithLifecycle().value

    // Used by the screen's refresh action and by the LaunchedEffect below. Disabled sections are
    // skipped through safe calls.
    val onRefresh = {
        notificationHubIconViewModel.refresh()
        adItems.refresh()
        baxterViewModel.refresh()
        lastSearchSectionViewModel?.refresh()
        dailyDealsViewModel?.refresh()
        recentAdsViewModel.refresh()
        observedAdsViewModel.refresh()
    }
    // Updated on every composition with the current loaded flags. A null flag means the section is
    // disabled, which is kept distinct from false (enabled but not loaded).
    val carouselsTrackingState = rememberCarouselsTrackingState()
    carouselsTrackingState.update(
        isLastSearchLoaded = lastSearchState?.let { it is LastSearchSectionViewModel.UiState.Loaded },
        isDailyDealsLoaded = dailyDealsState?.let { it is DailyDealsViewModel.UiState.Loaded },
        isLastSeenAdsLoaded = recentAdsState is RecentAdsViewModel.UiState.Loaded,
        isObservedAdsLoaded = observedAdsState is ObservedAdsViewModel.UiState.Loaded,
    )
    // Taken only from the paged ads, so the refresh indicator state ignores carousel refreshes.
    val refreshing = adItems.isRefreshing
    // Grid items above the paged ads, taken from the laid-out grid so that sections which are
    // disabled or empty are not counted.
    val headerCount by remember(lazyGridState, adItems) {
        // Example: top section, daily deals, recent ads, observed ads and spacer give 5 header
        // items; with 20 ads loaded, totalItemsCount is 25 and headerCount is 25 - 20 = 5.
        derivedStateOf { lazyGridState.layoutInfo.totalItemsCount - adItems.itemCount }
    }

    // Built once outside content so the same lambda can be placed at either slot chosen by
    // lastSearchExperimentVariant.
    val lastSearchItem: LazyStaggeredGridScope.() -> Unit = lastSearchSectionItem(
        lastSearchSectionViewModel, lastSearchState, homeFeedViewModel,
        carouselsTrackingState, usePushupTime, hidePriceDiscount, onNavigateToSearchCampaignSource,
        observedAdIds, btrResults,
    )

    // The order of item calls here is the order on screen. A carousel that is loading or has no
    // ads adds no item, which shifts every ad's grid position.
    val content: LazyStaggeredGridScope.() -> Unit = {
        item(
            span = StaggeredGridItemSpan.FullLine,
        ) {
            baxterSection(
                baxterViewModel = baxterViewModel,
                carouselsTrackingState = carouselsTrackingState,
                categoryViewModel = categoryViewModel,
                onNavigateToSearchCampaignSource = onNavigateToSearchCampaignSource,
            )
        }
        if (dailyDealsViewModel != null &&
            dailyDealsState is com.norravia.homefeed.dailydeals.DailyDealsViewModel.UiState.Loaded &&
            dailyDealsState.ads.isNotEmpty()
        ) {
            // Daily deals gets its own full-width item only when it is enabled, loaded and has at
            // least one ad.
            item(
                span = StaggeredGridItemSpan.FullLine,
            ) {
                dailyDealsItem(
                    dailyDealsState = dailyDealsState, dailyDealsViewModel = dailyDealsViewModel,
                    homeFeedViewModel = homeFeedViewModel, carouselsTrackingState = carouselsTrackingState,
                    usePushupTime = usePushupTime, hidePriceDiscount = hidePriceDiscount,
                    observedAdIds = observedAdIds, btrResults = btrResults,
                )
            }
        }

        if (recentAdsViewModel != null &&
            recentAdsState is RecentAdsViewModel.UiState.Loaded &&
            recentAdsState.ads.isNotEmpty()
        ) {
            // Same rule as daily deals: a full-width item appears only for a loaded, non-empty
            // state.
            item(
                span = StaggeredGridItemSpan.FullLine,
            ) {
                recentAdsItem(
                    recentAdsState = recentAdsState, recentAdsViewModel = recentAdsViewModel,
                    homeFeedViewModel = homeFeedViewModel, carouselsTrackingState = carouselsTrackingState,
                    usePushupTime = usePushupTime, hidePriceDiscount = hidePriceDiscount,
                    country = country, observedAdIds = observedAdIds, btrResults = btrResults,
                )
            }
        }

        if (homeFeedViewModel.lastSearchExperimentVariant == "c") {
            // Variant "c" places last search before observed ads; variant "b" below places it
            // after. With any other value, last search is not added at all.
            lastSearchItem()
        }

        if (observedAdsViewModel != null &&
            observedAdsState is ObservedAdsViewModel.UiState.Loaded &&
            observedAdsState.ads.isNotEmpty()
        ) {
            item(
                span = StaggeredGridItemSpan.FullLine,
            ) {
                observedAdsItem(
                    observedAdsState = observedAdsState,
                    observedAdsViewModel = observedAdsViewModel,
                    homeFeedViewModel = homeFeedViewModel,
                    carouselsTrackingState = carouselsTrackingState,
                    usePushupTime = usePushupTime,
                    hidePriceDiscount = hidePriceDiscount,
                    country = country,
                    observedAdIds = observedAdIds,
                    btrResults = btrResults
                )
            }
        }

        if (homeFeedViewModel.lastSearchExperimentVariant == "b") {
            lastSearchItem()
        }

        item(
            span = StaggeredGridItemSpan.FullLine,
        ) {
            // Full-width spacer that ends the header block; it counts toward headerCount.
            Spacer(
                modifier = Modifier.fillMaxWidth(),
            )
        }

        items(adItems.itemCount) { index ->
            homeFeedAdItem(
                index = index,
                adItems = adItems, usePushupTime = usePushupTime, hidePriceDiscount = hidePriceDiscount,
                country = country, observedAdIds = observedAdIds,
                homeFeedViewModel = homeFeedViewModel, btrResults = btrResults,
            )
        }
    }
    // The screen hosts the grid built by content and receives the shared grid and snackbar states.
    HomeFeedScreen(
        modifier = modifier,
        snackbarHostState = snackbarHostState,
        listState = lazyGridState,
        isRefreshing = refreshing,
        showNotificationHubIcon = hasNotification,
        scrollToTop = scrollToTop,
        onRefresh = onRefresh,
        onSearchClick = homeFeedViewModel::openSearchSuggestion,
        content = content,
    )

    // Incoming intent actions are routed to search suggestions or to opening a category.
    HomeFeedIntentActions(
        onOpenSearchSuggestions = homeFeedViewModel::openSearchSuggestion,
        onOpenCategory = categoryViewModel::openCategory,
    )

    // homeFeedViewModel.uiEvents are dispatched to these callbacks; navigation to search with a
    // Bundle goes to the caller's onNavigateToSearchParams.
    HomeFeedEvents(
        uiEvents = homeFeedViewModel.uiEvents,
        onScrollToAd = homeFeedViewModel::scrollToAd,
        onNavigateToSearch = onNavigateToSearchParams,
        onBackFromAdPage = homeFeedViewModel::onBackFromAdPage,
    )

    // Receives the paged ad snapshot and the carousel ViewModels; the disabled last-search and
    // daily-deals ViewModels arrive as null.
    HomeFeedBtrStatus(
        btrLoader = homeFeedViewModel.btrLoader,
        adsItemSnapshotList = adItems.itemSnapshotList,
        dailyDealsViewModel = dailyDealsViewModel,
        recentAdsViewModel = recentAdsViewModel,
        observedAdsViewModel = observedAdsViewModel,
    )

    // Keyed on Unit, so it runs once when first composed and not on recomposition.
    LaunchedEffect(Unit) { onRefresh() }
    // Each category string emitted by categoryRefresh is opened through categoryViewModel.
    categoryRefresh?.LifecycleFlowCollector { category ->
        categoryViewModel.openCategory(category)
    }

    // Shows observed-ad update events in the shared snackbar host and can trigger a refresh of the
    // observed ads carousel.
    ObservedAdSnackbar(
        snackbarHostState = snackbarHostState,
        onUpdateEvent = observedAdsViewModel.onUpdateEvent,
        onRefreshObservedAds = observedAdsViewModel::refresh,
    )
    // Track impressions
    if (adItems.itemSnapshotList.items.isNotEmpty()) {
        // Composed only once the paged snapshot has items, so no impressions are tracked before
        // the first page arrives.
        ScrollImpression(
            state = lazyGridState,
        ) {
            // headerCount is passed with the visible items so grid positions can be related to ad
            // positions. Changing which items sit above the ads changes that relation.
            homeFeedViewModel.trackAdImpression(
                position = it,
                offset = headerCount,
            )
        }
    }
    // Uses the same headerCount offset as impression tracking to turn an ad position into a grid
    // position when homeFeedViewModel emits onScrollToAd. The offset is read at each request, as
    // ScrollToAd keeps the values it got on its first composition.
    ScrollToAd(state = lazyGridState, scrollToAd = homeFeedViewModel.onScrollToAd) { adId ->
        adItems.itemSnapshotList.items.indexOfFirst { it.id == adId }.let { if (it == -1) it else it + headerCount }
    }

    // Shows a limit dialog when homeFeedViewModel signals that saved ads or saved searches hit
    // their limit.
    FavoriteLimitDialog(
        onSavedAdsLimit = homeFeedViewModel.onSavedAdsLimit,
        onSavedSearchesLimit = homeFeedViewModel.onSavedSearchesLimit,
    )
    // Shows a login wall when saving a favourite requires the user to sign in.
    FavoritesLoginWall(onFavoritesLogin = homeFeedViewModel.onFavoritesLogin)
    // Asks the ViewModel whether to request location permission and reports the user's answer back
    // to it.
    LocationPermissionRequest(
        shouldRequestLocationPermission = homeFeedViewModel::shouldRequestLocationPermission,
        onPermissionResult = homeFeedViewModel::onLocationPermissionResult,
    )
}
