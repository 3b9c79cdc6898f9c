/*
 * Suspending Retrofit endpoints for checkout, covering the global settings, the costs of one ad
 * and the purchase details of one ad, each wrapped in CheckoutResponse.
 */
package com.norravia.delivery.checkout.adpage.data

import com.norravia.delivery.checkout.CheckoutResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface AdService {

    @GET("/settings/v1/checkout")
    suspend fun getCheckoutSettings(): CheckoutResponse<CheckoutSettings>

    @GET("/checkout/v1/listing/{ad_id}/cost")
    suspend fun getAdCosts(
        @Path("ad_id") adId: Int
    ): CheckoutResponse<AdCostsResponseData>

    /**
     * Only this call sends the custom header Is-Authorizable: false, and adId fills the {ad_id}
     * path segment.
     */
    @Headers("Is-Authorizable: false")
    @GET("/checkout/v1/listing/{ad_id}")
    suspend fun getAdPurchaseDetails(
        @Path("ad_id") adId: Int
    ): CheckoutResponse<AdPurchaseDetailsData>

}
