/*
 * Renders one home-feed ad by passing every argument straight through to AdGridTile, so any change
 * to the tile's look or behaviour belongs there.
 */
package com.norravia.homefeed.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.common.core.Country
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.ui.tiles.AdGridTile

/**
 * Only isFavorite and the two click callbacks have defaults, false and no-ops; btrResult may be
 * null but must still be passed.
 */
@Composable
fun HomeFeedAdItem(
    modifier: Modifier = Modifier,
    ad: Ad,
    isFavorite: Boolean = false,
    usePushupTime: Boolean,
    hidePriceDiscount: Boolean,
    onAdClick: () -> Unit = {},
    onFavoriteClick: () -> Unit = {},
    btrResult: BtrResult?,
    country: Country
) {
    AdGridTile(
        modifier = modifier,
        ad = ad,
        isFavorite = isFavorite,
        usePushupTime = usePushupTime,
        hidePriceDiscount = hidePriceDiscount,
        onAdClick = { onAdClick() },
        onFavoriteClick = { onFavoriteClick() },
        btrResult = btrResult,
        country = country,
    )
}
