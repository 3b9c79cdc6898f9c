package com.norravia.delivery.returns

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

interface ReturnsProvider {
    /**
     * Returns a new overview list fragment for the caller to host.
     */
    fun getReturnsOverViewListFragment(): Fragment

    /**
     * A new safety package sheet for an ad, told whether its viewer is the seller.
     */
    fun getSafetyPackageBottomSheet(isSeller: Boolean, adId: String?, sellerId: String?): DialogFragment
}
