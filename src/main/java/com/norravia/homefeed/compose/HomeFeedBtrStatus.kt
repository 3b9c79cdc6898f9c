/*
 * Builds four ad sets, one from the paged feed and one from each section view model, and hands
 * each set to btrLoader under its own section tag. It draws nothing and only starts effects keyed
 * on those sets.
 */
package com.norravia.homefeed.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.ItemSnapshotList
import com.norravia.ad.buyertakerate.BtrLoaderForAdListsUseCase
import com.norravia.common.data.openapi.Ad
import com.norravia.homefeed.dailydeals.DailyDealsViewModel
import com.norravia.homefeed.observedads.ObservedAdsViewModel
import com.norravia.homefeed.recentads.RecentAdsViewModel

/**
 * Fetches BTR (Buyer Take Rate) results for the ads shown in each home-feed section,
 * re-fetching whenever the set of ads in a section changes.
 */
@Composable
internal fun HomeFeedBtrStatus(
    btrLoader: BtrLoaderForAdListsUseCase,
    adsItemSnapshotList: ItemSnapshotList<Ad>,
    dailyDealsViewModel: DailyDealsViewModel?,
    recentAdsViewModel: RecentAdsViewModel,
    observedAdsViewModel: ObservedAdsViewModel
) {
    // Collect section states
    val dailyDealsState = dailyDealsViewModel?.state?.collectAsStateWithLifecycle()?.value
    val recentAdsState by recentAdsViewModel.state.collectAsStateWithLifecycle()
    val observedAdsState by observedAdsViewModel.state.collectAsStateWithLifecycle()

    // Nulls from the paging snapshot are dropped, and the Set makes the effect key compare by Set
    // equality, so recomposing with equal ads does not restart the fetch.
    val homeFeedAds = adsItemSnapshotList.filterNotNull().toSet()
    // Any state but Loaded, including a null state when dailyDealsViewModel is absent, gives an
    // empty set, which is still sent to fetchAds.
    val dailyDealsAds = (dailyDealsState as? DailyDealsViewModel.UiState.Loaded)?.ads?.toSet() ?: emptySet()
    val recentAds = (recentAdsState as? RecentAdsViewModel.UiState.Loaded)?.ads?.toSet() ?: emptySet()
    val observedAds = (observedAdsState as? ObservedAdsViewModel.UiState.Loaded)?.ads?.toSet() ?: emptySet()

    // Trigger loading for all fetched lists
    LaunchedEffect(homeFeedAds) {
        btrLoader.fetchAds(homeFeedAds, "home:home_feed")
    }

    LaunchedEffect(dailyDealsAds) {
        btrLoader.fetchAds(dailyDealsAds, "home:daily_deals")
    }

    LaunchedEffect(recentAds) {
        btrLoader.fetchAds(recentAds, "home:recent_ads")
    }

    LaunchedEffect(observedAds) {
        btrLoader.fetchAds(observedAds, "home:observed_ads")
    }
}
