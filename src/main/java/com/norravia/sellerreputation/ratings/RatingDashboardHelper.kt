/*
 * Suspend lookups for ad details and buyer profiles, either of which may yield null, plus calls
 * that open help pages, some suspending and some not.
 */
package com.norravia.sellerreputation.ratings

import android.content.Context

interface RatingDashboardHelper {
    suspend fun getAdDetails(adId: String): AdDetails?
    suspend  fun getBuyerProfile(buyerId: String): BuyerProfileInfo?
    suspend fun openFAQHelpPage(context: Context)
    fun openFAQHelpPageImprove(context: Context)
    suspend fun openImproveRateHelpPage(context: Context)
    fun openOldRatingHelp(context: Context)
    fun openRatingSunsetHelp(context: Context)
}
