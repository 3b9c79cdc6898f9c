package com.norravia.myads.impl.preferences

/**
 * What My Ads' list remembers between visits: when the add-salary banner was last dismissed and whether the reposting
 * seller-take-rate onboarding was seen, and whether the account statistics' survey was answered.
 */
interface MyAdsPreferences {
    suspend fun onAddSalaryBannerDismissed()

    suspend fun onRepostingSellerTakeRateOnboarding()

    suspend fun showAddSalaryBanner(): Boolean

    suspend fun showRepostingSellerTakeRateOnboarding(): Boolean

    suspend fun onAccountStatsFeedback()

    suspend fun canProvideAccountStatsFeedback(): Boolean
}
