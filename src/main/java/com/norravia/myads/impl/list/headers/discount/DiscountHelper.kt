package com.norravia.myads.impl.list.headers.discount

import com.norravia.common.models.profile.ExtendedProfile

/**
 * The discount banner over My Ads' list: the user's current one, unless dismissed.
 */
interface DiscountHelper {
    suspend fun getDiscountBanner(): ExtendedProfile.DiscountBanner?

    fun onDiscountClosed(discountBannerHash: Int)
}
