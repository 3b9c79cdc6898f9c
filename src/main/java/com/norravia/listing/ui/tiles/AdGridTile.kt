/*
 * Renders one ad as a grid tile, using a vertical job-ad card when the ad is a job ad and the
 * general ad card otherwise. Both branches wrap the nullable click callbacks in non-null lambdas
 * that pass the same ad, so a null callback makes the tap a no-op.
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
import com.norravia.listing.ui.AdGridCard
import com.norravia.listing.ui.jobs.ad.JobAdCardVertical

@Composable
fun AdGridTile(
    modifier: Modifier = Modifier,
    ad: Ad,
    isFavorite: Boolean,
    usePushupTime: Boolean,
    hidePriceDiscount: Boolean,
    btrResult: BtrResult?,
    country: Country,
    onAdClick: ((Ad) -> Unit)?,
    onFavoriteClick: ((Ad) -> Unit)?,
) {
    // Job ads ignore hidePriceDiscount and btrResult, and only the general card receives them.
    if (ad.isJobAd) {
        // The presentation model is built during composition from the ad, the current context and
        // the country. Its lastRefreshedTime is the ad's formatted date, which depends on
        // usePushupTime.
        JobAdCardVertical(
            modifier = modifier,
            presentationModel = mapAdToJobAdPresentationModel(
                ad = ad,
                context = LocalContext.current,
                country = country,
                lastRefreshedTime = ad.rememberFormattedDateString(usePushupTime),
                isFavorite = isFavorite,
            ),
            actions = JobAdActions(
                onAdClick = { onAdClick?.invoke(ad) },
                onFavoriteClick = { onFavoriteClick?.invoke(ad) },
            )
        )
    } else {
        AdGridCard(
            modifier = modifier,
            ad = ad,
            isFavorite = isFavorite,
            usePushupTime = usePushupTime,
            onItemClick = { onAdClick?.invoke(ad) },
            onFavoriteClick = { onFavoriteClick?.invoke(ad) },
            hidePriceDiscount = hidePriceDiscount,
            btrResult = btrResult,
        )
    }
}
