/*
 * Renders one listing ad as a gallery tile, with the same split as the compact tile: job ads get
 * the horizontal job card, all other ads get the gallery card. No minimum height is added here, so
 * the caller's modifier is passed through unchanged. Job ads are mapped to a presentation model
 * with wrapped click callbacks. Only the gallery card receives onPageChange.
 */
package com.norravia.listing.ui.tiles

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
import com.norravia.listing.ui.AdGalleryCard
import com.norravia.listing.ui.jobs.ad.JobAdCardHorizontal

@Composable
fun AdGalleryTile(
    modifier: Modifier = Modifier,
    ad: Ad,
    usePushupTime: Boolean,
    btrResult: BtrResult?,
    country: Country,
    isFavorite: Boolean = false,
    hidePriceDiscount: Boolean = false,
    onPageChange: ((Int, Boolean) -> Unit)? = null,
    onAdClick: (Ad) -> Unit = {},
    onFavoriteClick: (Ad) -> Unit = {},
) {
    // Job ads appear in the horizontal form even inside a gallery list. onPageChange, btrResult
    // and hidePriceDiscount are ignored for them.
    if (ad.isJobAd) {
        JobAdCardHorizontal(
            modifier = modifier,
            presentationModel =
            mapAdToJobAdPresentationModel(
                ad = ad,
                context = LocalContext.current,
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
        // The arguments are positional, and isFavorite, usePushupTime and hidePriceDiscount are
        // all Boolean. Reordering them would still compile but would wire the wrong flag.
        AdGalleryCard(
            modifier,
            ad,
            isFavorite,
            usePushupTime,
            onAdClick,
            onFavoriteClick,
            hidePriceDiscount,
            onPageChange,
            btrResult,
        )
    }
}
