/*
 * Shows the loaded observed-ads state as a full-width, test-tagged horizontal ad list under a
 * localized header. The caller's callbacks expect the whole ad list, while the list reports a
 * single ad or a scroll flag, so the section adapts them by adding `state.ads`. A light/dark
 * preview renders it with mock ads and no-op handlers.
 */
package com.norravia.homefeed.observedads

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
import com.norravia.ui.common.PreviewLightDark

/**
 * Accepts only the `Loaded` state, so callers must handle the other UI states before calling it. A
 * null `favoriteAdIds` counts as no favourites.
 */
@Composable
fun ObservedAdsSection(
    modifier: Modifier = Modifier,
    state: ObservedAdsViewModel.UiState.Loaded,
    favoriteAdIds: Set<String>? = emptySet(),
    usePushupTime: Boolean,
    hidePriceDiscount: Boolean,
    onAdClick: (adId: String, ads: List<Ad>) -> Unit,
    onFavoriteAdClick: (Ad) -> Unit,
    onTrackScrolled: (List<Ad>, Boolean) -> Unit,
    btrResults: Map<String, BtrResult>,
    country: Country
) {
    // The tag is added after `fillMaxWidth` on the caller's modifier. Clicks forward the ad's id
    // with the full `state.ads`, and scroll events forward `state.ads` with the list's last-item
    // flag.
    HorizontalAdsList(
        modifier = modifier
            .fillMaxWidth()
            .testTag("HOME_FEED_OBSERVED_ADS_LIST"),
        ads = state.ads,
        headerText = stringResource(id = com.norravia.ui.R.string.observed),
        favoriteAdIds = favoriteAdIds.orEmpty(),
        usePushupTime = usePushupTime,
        hidePriceDiscount = hidePriceDiscount,
        onAdClick = { ad ->
            onAdClick(ad.id, state.ads)
        },
        onFavoriteClick = onFavoriteAdClick,
        onScrolled = { isLast ->
            onTrackScrolled(state.ads, isLast)
        },
        btrResults = btrResults,
        country = country
    )
}

@PreviewLightDark
@Composable
fun ObservedAdsSectionPreview() {
    OlxTheme {
        // The preview leaves `favoriteAdIds` at its empty default, passes empty BTR results and
        // uses `Country.None`.
        ObservedAdsSection(
            state = ObservedAdsViewModel.UiState.Loaded(
                ads = MOCK_ADS,
            ),
            usePushupTime = false,
            hidePriceDiscount = false,
            onAdClick = { _, _ -> },
            onFavoriteAdClick = {},
            onTrackScrolled = { _,_ -> },
            btrResults = emptyMap(),
            country = Country.None
        )
    }
}
