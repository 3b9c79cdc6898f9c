/*
 * Declares the Retrofit endpoints of the fulfillment service as suspend functions, each addressed
 * by a fulfillment id in its path. getFulfillmentNext returns the ordered list of sections a
 * fulfillment needs. Each of the six section kinds then pairs a GET that loads its data with a
 * POST to the same path plus "/submit". That POST sends the user's input and returns a
 * SubmitResponse typed with the section's error model. Search and detail lookups for service
 * points, cities and posting windows sit beside these pairs and take optional query filters.
 */
package com.norravia.delivery.sectionflow.api

import com.norravia.delivery.sectionflow.ServerResponse
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.api.models.request.DeliveryValidationRequest
import com.norravia.delivery.sectionflow.api.models.request.PersonalDetailsValidationRequest
import com.norravia.delivery.sectionflow.api.models.request.PostingMethodRequest
import com.norravia.delivery.sectionflow.api.models.request.PostingWindowRequest
import com.norravia.delivery.sectionflow.api.models.request.ServicePointValidationRequest
import com.norravia.delivery.sectionflow.api.models.response.CitySearchResponse
import com.norravia.delivery.sectionflow.api.models.response.FulfillmentDataItem
import com.norravia.delivery.sectionflow.api.models.response.PostingMethodResponse
import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import com.norravia.delivery.sectionflow.api.models.response.ServicePointResponse
import com.norravia.delivery.sectionflow.api.models.response.postingwindow.PostingWindowResponse
import com.norravia.delivery.sectionflow.api.models.response.postingwindow.PostingWindowsResponse
import com.norravia.delivery.sectionflow.api.models.response.prefill.DeliveryData
import com.norravia.delivery.sectionflow.api.models.response.prefill.InputFieldsData
import com.norravia.delivery.sectionflow.api.models.response.prefill.ServicePointSectionData
import com.norravia.delivery.sectionflow.api.models.response.validationerror.InputFieldsErrors
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationErrorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Being a private compile-time constant, it can be interpolated into the annotation strings below;
 * changing it moves every endpoint to the new version segment at once.
 */
private const val FULFILLMENT_SERVICE_VERSION = "v1"

/**
 * Retrofit definition of the fulfillment service endpoints.
 */
interface FulfillmentApi {

    /**
     * The returned list sets which sections follow and in what order; FulfillmentAPIMock.next()
     * shows a six-item example.
     */
    @GET("fulfillment/${FULFILLMENT_SERVICE_VERSION}/fulfillment/{id}/next")
    suspend fun getFulfillmentNext(
        @Path("id") id: String
    ): ServerResponse<List<FulfillmentDataItem>>

    @GET("fulfillment/${FULFILLMENT_SERVICE_VERSION}/fulfillment/{id}/delivery-product-selection")
    suspend fun getDeliveryData(
        @Path("id") id: String
    ): ServerResponse<DeliveryData>

    /**
     * Submit calls carry only errors back. This one and most others use ValidationErrorResponse,
     * while personal details uses InputFieldsErrors.
     */
    @POST("fulfillment/${FULFILLMENT_SERVICE_VERSION}/fulfillment/{id}/delivery-product-selection/submit")
    suspend fun submitDelivery(
        @Path("id") id: String,
        @Body data: DeliveryValidationRequest
    ): SubmitResponse<ValidationErrorResponse>

    @GET("fulfillment/${FULFILLMENT_SERVICE_VERSION}/fulfillment/{id}/service-points/search")
    suspend fun searchServicePoints(
        @Path("id") id: String,
        @Query("phrase") phrase: String?,
        @Query("limit") limit: Int?
    ): ServerResponse<ServicePointResponse>

    /**
     * Same optional phrase and limit handling as searchServicePoints, but under the address/search
     * path and returning city results.
     */
    @GET("fulfillment/${FULFILLMENT_SERVICE_VERSION}/fulfillment/{id}/address/search")
    suspend fun searchCities(
        @Path("id") id: String,
        @Query("phrase") phrase: String?,
        @Query("limit") limit: Int?
    ): ServerResponse<CitySearchResponse>

    /**
     * Each of postCode, city and county is sent only when non-null, so a caller can filter by any
     * subset of them.
     */
    @GET("fulfillment/${FULFILLMENT_SERVICE_VERSION}/fulfillment/{id}/posting-windows")
    suspend fun getPostingWindows(
        @Path("id") id: String,
        @Query("postCode") postCode: String?,
        @Query("city") city: String?,
        @Query("county") county: String?
    ): ServerResponse<PostingWindowsResponse>

    /**
     * With a leading slash, Retrofit resolves this path from the host root rather than appending
     * it to the base URL's path. The same applies to the next two endpoints.
     */
    @GET("/fulfillment/${FULFILLMENT_SERVICE_VERSION}/fulfillment/{id}/pick-up-point")
    suspend fun getPickupPointSectionData(
        @Path("id") id: String
    ): ServerResponse<ServicePointSectionData>

    /**
     * Shares ServicePointValidationRequest with submitDropOffPoint, so a change to that request
     * class affects both sections.
     */
    @POST("/fulfillment/${FULFILLMENT_SERVICE_VERSION}/fulfillment/{id}/pick-up-point/submit")
    suspend fun submitPickupPoint(
        @Path("id") id: String,
        @Body data: ServicePointValidationRequest
    ): SubmitResponse<ValidationErrorResponse>

    /**
     * Needs both the fulfillment id and the service point id, which a caller would take from a
     * prior searchServicePoints result.
     */
    @GET("/fulfillment/${FULFILLMENT_SERVICE_VERSION}/fulfillment/{id}/service-points/{pointId}")
    suspend fun getServicePointDetails(
        @Path("id") id: String,
        @Path("pointId") pointId: String
    ): ServerResponse<ServicePoint>

    @GET("fulfillment/${FULFILLMENT_SERVICE_VERSION}/fulfillment/{id}/personal-details")
    suspend fun getPersonalDetailsData(
        @Path("id") id: String
    ): ServerResponse<InputFieldsData>

    /**
     * The only submit whose error type is InputFieldsErrors.
     */
    @POST("fulfillment/${FULFILLMENT_SERVICE_VERSION}/fulfillment/{id}/personal-details/submit")
    suspend fun submitPersonalDetails(
        @Path("id") id: String,
        @Body data: PersonalDetailsValidationRequest
    ): SubmitResponse<InputFieldsErrors>

    @GET("fulfillment/${FULFILLMENT_SERVICE_VERSION}/fulfillment/{id}/posting-method")
    suspend fun getPostingMethod(
        @Path("id") id: String
    ): ServerResponse<PostingMethodResponse>

    @POST("fulfillment/${FULFILLMENT_SERVICE_VERSION}/fulfillment/{id}/posting-method/submit")
    suspend fun submitPostingMethod(
        @Path("id") id: String,
        @Body data: PostingMethodRequest
    ): SubmitResponse<ValidationErrorResponse>

    @GET("fulfillment/${FULFILLMENT_SERVICE_VERSION}/fulfillment/{id}/posting-window")
    suspend fun getPostingWindow(
        @Path("id") id: String
    ): ServerResponse<PostingWindowResponse>

    @POST("fulfillment/${FULFILLMENT_SERVICE_VERSION}/fulfillment/{id}/posting-window/submit")
    suspend fun submitPostingWindow(
        @Path("id") id: String,
        @Body data: PostingWindowRequest
    ): SubmitResponse<ValidationErrorResponse>

    /**
     * Returns the same ServicePointSectionData type as getPickupPointSectionData; the two sections
     * differ only in path.
     */
    @GET("fulfillment/${FULFILLMENT_SERVICE_VERSION}/fulfillment/{id}/drop-off-point")
    suspend fun getDropOffPointData(
        @Path("id") id: String
    ): ServerResponse<ServicePointSectionData>

    @POST("fulfillment/${FULFILLMENT_SERVICE_VERSION}/fulfillment/{id}/drop-off-point/submit")
    suspend fun submitDropOffPoint(
        @Path("id") id: String,
        @Body data: ServicePointValidationRequest
    ): SubmitResponse<ValidationErrorResponse>
}
