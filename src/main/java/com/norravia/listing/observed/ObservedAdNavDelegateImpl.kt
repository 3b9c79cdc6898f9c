/*
 * Implements ad-details navigation by forwarding all four arguments unchanged to
 * Routing.startAdActivityForResult.
 */
package com.norravia.listing.observed

import androidx.fragment.app.Fragment

import javax.inject.Inject

import pl.velvolin.routing.Routing

class ObservedAdNavDelegateImpl @Inject constructor() : ObservedAdNavDelegate {
    override fun showAdDetails(fragment: Fragment, adId: String, nextPageUrl: String?, noOfAds: Int) {
        Routing.startAdActivityForResult(fragment, adId, nextPageUrl, noOfAds)
    }
}
