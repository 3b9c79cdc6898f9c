package com.norravia.loyaltyhub.outsideintegration.listingbanner

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

/**
 * The loyalty hub's banner on the search results' listing. Optional: the listing shows none when
 * no module binds it.
 */
interface LoyaltyListingBannerIntegration {

    @Composable
    fun Fragment.Banner()
}
