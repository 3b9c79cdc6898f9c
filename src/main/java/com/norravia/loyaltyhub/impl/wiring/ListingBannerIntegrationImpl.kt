/*
 * Supplies the loyalty banner for the listing page: the Composable Fragment extension just renders
 * BannerView, and the class injects no dependencies.
 */
package com.norravia.loyaltyhub.impl.wiring

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.BannerView
import com.norravia.loyaltyhub.outsideintegration.listingbanner.LoyaltyListingBannerIntegration
import javax.inject.Inject

class ListingBannerIntegrationImpl @Inject constructor() :
    LoyaltyListingBannerIntegration {
    @Composable
    override fun Fragment.Banner() {
        BannerView()
    }
}
