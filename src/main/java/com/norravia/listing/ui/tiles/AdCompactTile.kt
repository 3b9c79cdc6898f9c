/*
 * Renders one listing ad as a compact tile, picking the card by ad kind: job ads get a horizontal
 * job card, all other ads get the compact ad card. Both branches receive the caller's modifier
 * with the same minimum height added. For job ads, the ad is first mapped into a presentation
 * model using the current Android context, the country and a remembered date label. The click
 * callbacks are then wrapped so each receives this ad, while other ads pass the callbacks straight
 * through.
 */
package com.norravia.listing.ui.tiles

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.ad.ext.rememberFormattedDateString
import com.norravia.common.core.Country
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.isJobAd
import com.norravia.common.data.openapi.jobad.JobAdActions
import com.norravia.common.data.openapi.jobad.mappers.mapAdToJobAdPresentationModel
import com.norravia.listing.ui.AdCompactCard
import com.norravia.listing.ui.jobs.ad.JobAdCardHorizontal

@Composable
fun AdCompactTile(
    modifier: Modifier = Modifier,
    ad: Ad,
    usePushupTime: Boolean,
    btrResult: BtrResult?,
    country: Country,
    isFavorite: Boolean = false,
    hidePriceDiscount: Boolean = false,
    onAdClick: (Ad) -> Unit = {},
    onFavoriteClick: (Ad) -> Unit = {},
) {
    val context = LocalContext.current
    // The minimum height is added once here so both branches share it. defaultMinSize only sets a
    // floor that applies when incoming constraints leave the height open, so taller content can
    // still grow.
    val adModifier = modifier.defaultMinSize(minHeight = COMPACT_TILE_MINIMUM_HEIGHT)
    // On the job branch, btrResult and hidePriceDiscount are not used. usePushupTime only affects
    // the formatted last-refreshed label.
    if (ad.isJobAd) {
        JobAdCardHorizontal(
            modifier = adModifier,
            presentationModel =
            mapAdToJobAdPresentationModel(
                ad = ad,
                context = context,
                country = country,
                lastRefreshedTime = ad.rememberFormattedDateString(usePushupTime),
                isFavorite = isFavorite,
            ),
            actions =
            JobAdActions(
                onAdClick = { onAdClick(ad) },
                onFavoriteClick = { onFavoriteClick(ad) },
            ),
        )
    } else {
        AdCompactCard(
            modifier = adModifier,
            ad = ad,
            isFavorite = isFavorite,
            onAdClick = onAdClick,
            onFavoriteClick = onFavoriteClick,
            isPriceDiscountHidden = hidePriceDiscount,
            usePushupTime = usePushupTime,
            btrResult = btrResult,
        )
    }
}
