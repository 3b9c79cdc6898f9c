/*
 * Extension helpers: register a view to handle observed-ad tile rows, and check whether an ad
 * belongs to the user.
 */
package pl.velvolin.abtests.observedfeed

import com.norravia.common.data.openapi.Ad
import com.norravia.listing.recycler.AdsMediator
import com.norravia.listing.tile.ObservedAdsTile
import pl.velvolin.helpers.managers.UserNameProvider

fun AdsMediator.handleObservedAds(observedAdsTileView: ObservedAdsTileView) {
    addHandledRowType(ObservedAdsTile::class.java, observedAdsTileView)
}

/**
 * True only when the numeric user id equals the id of the ad's user.
 */
fun UserNameProvider.isOwnAd(ad: Ad) = numericUserId == ad.user.id
