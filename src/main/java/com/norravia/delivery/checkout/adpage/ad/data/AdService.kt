/*
 * Retrofit suspend endpoints for checkout: a listing's purchase details and costs, both keyed by
 * the integer ad id in the path, plus global checkout settings, each wrapped in CheckoutResponse.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import retrofit2.http.GET
import retrofit2.http.Path

internal interface AdService {

    @GET("/checkout/v1/listing/{ad_id}")
    suspend fun getAdPurchaseDetails(
        @Path("ad_id") adId: Int
    ): CheckoutResponse<AdPurchaseDetailsData>

    @GET("/settings/v1/checkout")
    suspend fun getCheckoutSettings(): CheckoutResponse<CheckoutSettings>

    @GET("/checkout/v1/listing/{ad_id}/cost")
    suspend fun getAdCosts(
        @Path("ad_id") adId: Int
    ): CheckoutResponse<AdCostsResponseData>
}
