/*
 * Shows the home feed's recently viewed ads as a horizontal list by passing the loaded view-model
 * state to HorizontalAdsList. The list's callbacks are widened with the whole ad list: a click
 * passes the ad id plus state.ads, and scroll tracking passes state.ads with the list's own flag.
 */
package com.norravia.homefeed.recentads

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.common.core.Country
import com.norravia.common.data.openapi.Ad
import com.norravia.design.core.compose.OlxTheme
import com.norravia.homefeed.compose.MOCK_ADS
import com.norravia.listing.ui.HorizontalAdsList
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

/**
 * Takes only the Loaded state, so callers must handle any other state before composing this
 * section.
 */
@Composable
internal fun RecentAdsSection(
    modifier: Modifier = Modifier,
    state: RecentAdsViewModel.UiState.Loaded,
    favoriteAdIds: Set<String> = setOf(),
    usePushupTime: Boolean,
    hidePriceDiscount: Boolean,
    onAdClick: (String, List<Ad>) -> Unit,
    onFavoriteAdClick: (Ad) -> Unit,
    onTrackScrolled: (List<Ad>, Boolean) -> Unit,
    btrResults: Map<String, BtrResult>,
    country: Country,
) {
    // The caller's modifier comes first, then full width and the test tag that UI tests use to
    // find the list.
    HorizontalAdsList(
        modifier = modifier
            .fillMaxWidth()
            .testTag("HOME_FEED_RECENT_ADS_LIST"),
        ads = state.ads,
        headerText = stringResource(R.string.last_viewed_ads),
        favoriteAdIds = favoriteAdIds,
        onAdClick = { ad ->
            onAdClick(ad.id, state.ads)
        },
        onFavoriteClick = onFavoriteAdClick,
        onScrolled = { wasLastTrackedList ->
            onTrackScrolled(state.ads, wasLastTrackedList)
        },
        usePushupTime = usePushupTime,
        hidePriceDiscount = hidePriceDiscount,
        btrResults = btrResults,
        country = country,
    )
}

/**
 * The preview leaves favoriteAdIds at its empty default, so no mock ad shows as a favorite.
 */
@PreviewLightDark
@Composable
private fun RecentAdsSectionPreview() {
    OlxTheme {
        RecentAdsSection(
            state = RecentAdsViewModel.UiState.Loaded(MOCK_ADS),
            usePushupTime = false,
            hidePriceDiscount = false,
            onAdClick = { _, _ -> },
            onFavoriteAdClick = {},
            onTrackScrolled = { _, _ -> },
            btrResults = emptyMap(),
            country = Country.None,
        )
    }
}
