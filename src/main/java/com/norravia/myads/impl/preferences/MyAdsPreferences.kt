package com.norravia.myads.impl.preferences

/**
 * What My Ads' list remembers between visits: when the add-salary banner was last dismissed and whether the reposting
 * seller-take-rate onboarding was seen.
 */
interface MyAdsPreferences {
    suspend fun onAddSalaryBannerDismissed()

    suspend fun onRepostingSellerTakeRateOnboarding()

    suspend fun showAddSalaryBanner(): Boolean

    suspend fun showRepostingSellerTakeRateOnboarding(): Boolean
}
