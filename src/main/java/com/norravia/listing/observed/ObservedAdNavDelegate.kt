/*
 * Declares how a fragment opens an ad's details, passing paging context.
 */
package com.norravia.listing.observed

import androidx.fragment.app.Fragment

interface ObservedAdNavDelegate {
    fun showAdDetails(fragment: Fragment, adId: String, nextPageUrl: String?, noOfAds: Int)
}
