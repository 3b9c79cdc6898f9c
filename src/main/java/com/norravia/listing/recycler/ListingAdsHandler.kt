package com.norravia.listing.recycler

import android.content.Context
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.AdInterface
import com.norravia.listing.ListItemType
import kotlinx.coroutines.flow.StateFlow

/**
 * Draws the listing's ads in the layout of the current view type, with their buyer take rate
 * labels.
 */
fun AdsMediator.handleListingAds(
    context: Context,
    adInterface: AdInterface,
    viewType: () -> ListItemType,
    btrResults: StateFlow<Map<String, BtrResult>>,
) {
    addHandledRowType(Ad::class.java, ListingAdViewHolderFactory(context, adInterface, viewType, btrResults))
}

/**
 * Draws the listing's ads with the experiment's gallery and compact rows, without buyer take rate
 * labels.
 */
fun AdsMediator.handleListingAdsExperiment(
    context: Context,
    adInterface: AdInterface,
    viewType: () -> ListItemType,
) {
    addHandledRowType(Ad::class.java, ListingAdViewHolderFactoryExperiment(context, adInterface, viewType))
}
