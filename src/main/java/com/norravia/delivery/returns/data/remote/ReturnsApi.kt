/*
 * Declares the returns endpoints as Retrofit suspend calls: paging through return overviews,
 * loading one return, fetching its next chunks and payment link, and posting seller and buyer
 * confirmations. The deprecated members target the same fulfillment paths as FulfillmentApi, some
 * under other method names, and their deprecation messages point callers to that interface.
 */
package com.norravia.delivery.returns.data.remote

import com.norravia.delivery.returns.data.model.FulfillmentSpec
import com.norravia.delivery.returns.data.model.NetworkResponse
import com.norravia.delivery.returns.data.model.Payment
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.data.model.ReturnOverview
import com.norravia.delivery.returns.data.model.ReturnsChunk
import com.norravia.delivery.returns.data.model.SellerConfirmationPayload
import com.norravia.delivery.returns.data.model.ServicePointDetailed
import com.norravia.delivery.returns.data.model.ServicePointIdValue
import com.norravia.delivery.returns.data.model.ServicePointValue
import com.norravia.delivery.returns.data.model.fulfillment.PersonalDetails
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ReturnsApi {

    /**
     * Paging uses the pageNumber and pageSize query names, which differ from the page and size
     * names that ReportApi sends.
     */
    @GET("returns/v1/returns")
    suspend fun getReturns(@Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int): NetworkResponse<List<ReturnOverview>>

    /**
     * Details come from the v2 route, while every other returns call here uses v1.
     */
    @GET("returns/v2/return/{returnId}")
    suspend fun getReturnDetails(@Path("returnId") returnId: String): NetworkResponse<Return>

    /**
     * The SellerConfirmationPayload goes in the request body under the parameter name price, and
     * nothing is read back.
     */
    @POST("returns/v1/return/{id}/seller-confirmation/submit")
    suspend fun submitSellerConfirmation(@Path("id") id: String, @Body price: SellerConfirmationPayload)

    @GET("returns/v1/return/{id}/next")
    suspend fun getNextChunk(@Path("id") id: String): NetworkResponse<List<ReturnsChunk>>

    @GET("returns/v1/return/{returnId}/payment-link")
    suspend fun getPaymentLink(@Path("returnId") id: String): NetworkResponse<Payment>

    @Deprecated("Use FulfillmentApi")
    @GET("fulfillment/v1/fulfillment/{fulfillmentId}/pick-up-point")
    suspend fun getPickUpPointValue(@Path("fulfillmentId") fulfillmentId: String): NetworkResponse<ServicePointIdValue>

    @Deprecated("Use FulfillmentApi")
    @GET("fulfillment/v1/fulfillment/{fulfillmentId}/drop-off-point")
    suspend fun getDropOffPointValue(@Path("fulfillmentId") fulfillmentId: String): NetworkResponse<ServicePointIdValue>

    /**
     * Same name and signature as FulfillmentApi.getServicePoint, so the receiver's type decides
     * which interface, and which deprecation status, a call gets.
     */
    @Deprecated("Use FulfillmentApi")
    @GET("fulfillment/v1/fulfillment/{fulfillmentId}/service-points/{pointId}")
    suspend fun getServicePoint(@Path("fulfillmentId") fulfillmentId: String, @Path("pointId") pointId: String): NetworkResponse<ServicePointDetailed>

    @Deprecated("Use FulfillmentApi")
    @POST("fulfillment/v1/fulfillment/{fulfillmentId}/pick-up-point/submit")
    suspend fun submitPickUpPoint(@Path("fulfillmentId") fulfillmentId: String, @Body requestBody: ServicePointValue)

    @Deprecated("Use FulfillmentApi")
    @POST("fulfillment/v1/fulfillment/{fulfillmentId}/drop-off-point/submit")
    suspend fun submitDropOffPoint(@Path("fulfillmentId") fulfillmentId: String, @Body requestBody: ServicePointValue)

    /**
     * Posts with no body at all, so the return id in the path is the only input.
     */
    @POST("returns/v1/return/{id}/buyer-confirmation/submit")
    suspend fun submitBuyerConfirmation(@Path("id") id: String)

    @Deprecated("Use FulfillmentApi")
    @GET("fulfillment/v1/fulfillment/{fulfillmentId}/next")
    suspend fun fulfillmentNextData(@Path("fulfillmentId") id: String): NetworkResponse<List<FulfillmentSpec>>

    @Deprecated("Use FulfillmentApi")
    @GET("fulfillment/v1/fulfillment/{fulfillmentId}/personal-details")
    suspend fun getSubmittedPersonalDetails(@Path("fulfillmentId") id: String): NetworkResponse<PersonalDetails>

    /**
     * Posts the PersonalDetails body to the same submit path as
     * FulfillmentApi.submitPersonalDetails.
     */
    @Deprecated("Use FulfillmentApi")
    @POST("fulfillment/v1/fulfillment/{fulfillmentId}/personal-details/submit")
    suspend fun fulfillmentPersonalDetails(@Path("fulfillmentId") id: String, @Body requestBody: PersonalDetails)
}
