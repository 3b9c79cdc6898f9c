/*
 * Suspend calls that read, withdraw and submit a listing's delivery opt-in, keyed by the integer
 * ad id in the path.
 */
package com.norravia.delivery.optin

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface DeliveryOptInService {

    @GET("/listing/v1/opt-in/{adId}")
    suspend fun getListing(@Path("adId") adId: Int): ExistingListing

    /**
     * Returns Unit, so any response body is ignored, while a non-2xx status still throws
     * HttpException.
     */
    @DELETE("/listing/v1/opt-out/{adId}")
    suspend fun optOut(@Path("adId") adId: Int)

    /**
     * Banding and weight are separate PUTs on sub-paths of one opt-in resource, each with its own
     * body type.
     */
    @PUT("/listing/v1/opt-in/{adId}/banding")
    suspend fun submitBandingDelivery(
        @Path("adId") adId: Int,
        @Body approvedBands: ApprovedBands,
    )

    @PUT("/listing/v1/opt-in/{adId}/weight")
    suspend fun submitWeightDelivery(
        @Path("adId") adId: Int,
        @Body approvedProducts: ApprovedProducts,
    )
}
