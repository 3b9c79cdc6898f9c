/*
 * Shows the loaded daily deals as a full-width horizontal ad list under a localized header. The
 * section keeps no state and hands its inputs to HorizontalAdsList. It rewraps the per-ad click
 * and scroll callbacks so that the caller also gets the whole loaded ad list. A preview renders it
 * in the app theme with mock ads.
 */
package com.norravia.homefeed.dailydeals

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.common.data.openapi.Ad
import com.norravia.design.core.compose.OlxTheme
import com.norravia.homefeed.compose.MOCK_ADS
import com.norravia.listing.ui.HorizontalAdsList
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

/**
 * Takes only the Loaded state, so callers must settle loading first. favoriteAdIds defaults to an
 * empty set, which passes no favorites through.
 */
@Suppress("LongParameterList")
@Composable
fun DailyDealsSection(
    modifier: Modifier = Modifier,
    state: DailyDealsViewModel.UiState.Loaded,
    favoriteAdIds: Set<String> = emptySet(),
    usePushupTime: Boolean,
    hidePriceDiscount: Boolean,
    onAdClick: (id: String, ads: List<Ad>) -> Unit,
    onFavoriteAdClick: (ad: Ad) -> Unit,
    onTrackScrolled: (ads: List<Ad>, isVisible: Boolean) -> Unit,
    btrResults: Map<String, BtrResult>
) {
    // Clicks report the ad's id with all of state.ads, and scroll tracking reports state.ads with
    // the visibility flag. The favorite click is passed through unchanged.
    HorizontalAdsList(
        modifier = modifier.fillMaxWidth(),
        ads = state.ads,
        headerText = stringResource(R.string.dailydeals),
        favoriteAdIds = favoriteAdIds,
        usePushupTime = usePushupTime,
        hidePriceDiscount = hidePriceDiscount,
        onAdClick = { ad -> onAdClick(ad.id, state.ads) },
        onFavoriteClick = onFavoriteAdClick,
        onScrolled = { visible -> onTrackScrolled(state.ads, visible) },
        btrResults = btrResults
    )
}

@PreviewLightDark
@Composable
fun DailyDealsSectionPreview() {
    OlxTheme {
        // All callbacks are no-ops and btrResults is empty, so the preview needs no view model or
        // data.
        DailyDealsSection(
            state = DailyDealsViewModel.UiState.Loaded(MOCK_ADS),
            usePushupTime = false,
            hidePriceDiscount = false,
            onAdClick = { _, _ -> },
            onFavoriteAdClick = {},
            onTrackScrolled = { _, _ -> },
            btrResults = emptyMap()
        )
    }
}
