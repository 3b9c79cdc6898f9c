/*
 * Per-listing opt-in calls, each keyed by adId in the path: read the listing's current state, opt
 * in by weight or by banding, or opt out with DELETE. The two PUT calls differ only in their path
 * suffix and body type.
 */
package com.norravia.delivery.optin.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface DeliveryOptInService {

    @GET("/listing/v1/opt-in/{adId}")
    suspend fun getListing(@Path("adId") adId: Int): ExistingListing?

    @PUT("/listing/v1/opt-in/{adId}/weight")
    suspend fun submitWeightDelivery(@Path("adId") adId: Int, @Body approvedProducts: ApprovedProducts)

    @PUT("/listing/v1/opt-in/{adId}/banding")
    suspend fun submitBandingDelivery(@Path("adId") adId: Int, @Body approvedBands: ApprovedBands)

    @DELETE("/listing/v1/opt-out/{adId}")
    suspend fun optOut(@Path("adId") adId: Int)
}
