/*
 * Retrofit GET call with no return value, so only completing or throwing carries its answer.
 */
package com.norravia.delivery.sellerconfirmation.pub

import retrofit2.http.GET
import retrofit2.http.Path

interface SellerConfirmationLauncherApi {
    @GET("/order/v1/sales-order/{salesOrderId}/exists")
    suspend fun doesOrderExistInUnifiedFlow(
        @Path("salesOrderId") orderId: String
    )
}
