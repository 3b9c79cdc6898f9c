/*
 * Declares the Retrofit endpoints for returns and fulfillment, each a suspend call whose
 * {placeholder} segments are filled from its @Path arguments, so getServicePoint("f1", "p2")
 * requests fulfillment/v1/fulfillment/f1/service-points/p2. Responses are decoded into the model
 * classes, and a non-2xx status makes Retrofit throw HttpException instead of returning a value.
 */
package com.norravia.delivery.returns.data

import com.norravia.delivery.returns.model.FulfillmentData
import com.norravia.delivery.returns.model.FulfillmentPersonalData
import com.norravia.delivery.returns.model.PickUpPointData
import com.norravia.delivery.returns.model.ReturnOverview
import com.norravia.delivery.returns.model.ReturnsList
import com.norravia.delivery.returns.model.SellerConfirmationValidation
import com.norravia.delivery.returns.model.ServicePointDetailedData
import com.norravia.delivery.returns.model.ServicePointsData
import com.norravia.delivery.returns.model.ServicePointsDetailedData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReturnsApi {

    @GET("returns/v1/returns")
    suspend fun getReturns(): ReturnsList

    @GET("returns/v1/return/{returnId}")
    suspend fun getReturnsDetail(@Path("returnId") returnId: String):  ReturnOverview

    @GET("returns/v1/return/{id}/next")
    suspend fun getFulfillmentDetails(@Path("id") id: String): FulfillmentData

    /**
     * The only endpoint with a request body; the configured converter serializes
     * FulfillmentPersonalData into it.
     */
    @POST("fulfillment/v1/fulfillment/{id}/personal-details/submit")
    suspend fun fulfillmentPersonalDetails(
        @Path("id") id: String,
        @Body requestBody: FulfillmentPersonalData
    ): SellerConfirmationValidation

    @GET("fulfillment/v1/fulfillment/{fulfillmentId}/service-points")
    suspend fun getServicePoints(@Path("fulfillmentId") id: String): ServicePointsData

    @GET("fulfillment/v1/fulfillment/{fulfillmentId}/service-points/{pointId}")
    suspend fun getServicePoint(@Path("fulfillmentId") id: String, @Path("pointId") pointId: String): ServicePointDetailedData

    /**
     * Sends no body, so the return id in the path is the whole request; the reply has the same
     * SellerConfirmationValidation type as the personal-details submit.
     */
    @POST("returns/v1/return/{id}/seller-confirmation/submit")
    suspend fun submitSellerConfirmation(@Path("id") id: String): SellerConfirmationValidation

    @GET("fulfillment/v1/fulfillment/{id}/pick-up-point")
    suspend fun getPickUpPointId(@Path("id") id: String): PickUpPointData

    /**
     * Coordinates travel as query parameters, for example ?latitude=59.9&longitude=10.7 after the
     * nearby path, and the result holds detailed points rather than the plain list from
     * getServicePoints.
     */
    @GET("fulfillment/v1/fulfillment/{fulfillmentId}/service-points/nearby")
    suspend fun getNearbyServicePoints(
        @Path("fulfillmentId") id: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): ServicePointsDetailedData
}
