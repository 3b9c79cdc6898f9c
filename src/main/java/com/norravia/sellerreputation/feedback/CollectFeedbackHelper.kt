package com.norravia.sellerreputation.feedback

import android.content.Context

/**
 * What the feedback flow takes from the app: the ad's and the seller's details, the contact and help pages, tracking.
 */
interface CollectFeedbackHelper {
    suspend fun getAdDetails(adId: String, photoWidth: Int, photoHeight: Int): AdDetailsInfo?

    suspend fun getSellerProfile(sellerId: String): SellerProfileInfo?

    fun openContactPage(context: Context)

    fun openLearnMorePage(context: Context)

    fun trackEvent(name: String, adId: String?, categoryId: String?, data: Map<String, Any>?)

    fun trackPageView(name: String, adId: String?, categoryId: String?, data: Map<String, Any>?)
}
