/*
 * Declares the fulfillment endpoints as Retrofit suspend calls, each keyed by a fulfillment id
 * substituted into the {id} path segment. Read calls return their payload wrapped in
 * NetworkResponse. Submit calls send a body and declare no return value, so nothing is read back
 * from them. ReturnsApi also declares the same paths as deprecated members, so changing a route
 * here leaves those declarations untouched.
 */
package com.norravia.delivery.returns.data.remote

import com.norravia.delivery.returns.data.model.DetailedServicePoints
import com.norravia.delivery.returns.data.model.FulfillmentSpec
import com.norravia.delivery.returns.data.model.NetworkResponse
import com.norravia.delivery.returns.data.model.ServicePointDetailed
import com.norravia.delivery.returns.data.model.ServicePointIdValue
import com.norravia.delivery.returns.data.model.ServicePointValue
import com.norravia.delivery.returns.data.model.ServicePoints
import com.norravia.delivery.returns.data.model.fulfillment.PersonalDetails
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface FulfillmentApi {

    @GET("fulfillment/v1/fulfillment/{id}/pick-up-point")
    suspend fun getPickUpPoint(@Path("id") fulfillmentId: String): NetworkResponse<ServicePointIdValue>

    @GET("fulfillment/v1/fulfillment/{id}/drop-off-point")
    suspend fun getDropOffPoint(@Path("id") fulfillmentId: String): NetworkResponse<ServicePointIdValue>

    @GET("fulfillment/v1/fulfillment/{id}/service-points")
    suspend fun getServicePoints(@Path("id") fulfillmentId: String): NetworkResponse<ServicePoints>

    /**
     * Both ids fill separate path segments, and Retrofit URL-encodes path values by default, so an
     * id containing a slash does not split the path.
     */
    @GET("fulfillment/v1/fulfillment/{id}/service-points/{pointId}")
    suspend fun getServicePoint(@Path("id") fulfillmentId: String, @Path("pointId") pointId: String): NetworkResponse<ServicePointDetailed>

    @GET("fulfillment/v1/fulfillment/{id}/service-points/search")
    suspend fun searchServicePoints(@Path("id") fulfillmentId: String, @Query("latitude") latitude: Double? = null, @Query("longitude") longitude: Double? = null, @Query("phrase") phrase: String? = null, @Query("limit") limit: Int? = null): NetworkResponse<DetailedServicePoints>

    /**
     * The chosen point travels in the request body through the configured converter; the pick-up
     * and drop-off submits differ only in their path.
     */
    @POST("fulfillment/v1/fulfillment/{id}/pick-up-point/submit")
    suspend fun submitPickUpPoint(@Path("id") fulfillmentId: String, @Body servicePoint: ServicePointValue)

    @POST("fulfillment/v1/fulfillment/{id}/drop-off-point/submit")
    suspend fun submitDropOffPoint(@Path("id") fulfillmentId: String, @Body servicePoint: ServicePointValue)

    @GET("fulfillment/v1/fulfillment/{id}/next")
    suspend fun getWhatsNext(@Path("id") fulfillmentId: String): NetworkResponse<List<FulfillmentSpec>>

    @GET("fulfillment/v1/fulfillment/{id}/personal-details")
    suspend fun getPersonalDetails(@Path("id") fulfillmentId: String): NetworkResponse<PersonalDetails>

    @POST("fulfillment/v1/fulfillment/{id}/personal-details/submit")
    suspend fun submitPersonalDetails(@Path("id") fulfillmentId: String, @Body personalDetails: PersonalDetails)
}
