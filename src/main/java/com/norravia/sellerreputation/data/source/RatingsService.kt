/*
 * Declares the Retrofit endpoints of the ratings API: paged lists of received, pending and placed
 * ratings, counters, a pending rating's configuration, rating details, and rating submission.
 * Every path carries the site code, and the list calls take offset and limit as item counts, which
 * match the offset keys of the paging sources. Protected paths address the caller through user/me
 * or a rating UUID, while the public ones take the rating or user UUID explicitly.
 */
package com.norravia.sellerreputation.data.source

import com.norravia.sellerreputation.data.source.request.SubmitRatingRequest
import com.norravia.sellerreputation.data.source.response.PendingRatingConfigurationResponse
import com.norravia.sellerreputation.data.source.response.PendingRatingResponse
import com.norravia.sellerreputation.data.source.response.PlacedRatingDetailsResponse
import com.norravia.sellerreputation.data.source.response.PlacedRatingResponse
import com.norravia.sellerreputation.data.source.response.RatingCountersResponse
import com.norravia.sellerreputation.data.source.response.ReceivedRatingResponse
import com.norravia.sellerreputation.data.source.response.SubmitRatingResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface RatingsService {
    /**
     * filterByDeleted is nullable, and Retrofit leaves out a query parameter whose value is null,
     * so passing null sends no filter at all.
     */
    @GET("/ratings/v1/protected/{siteCode}/user/me/receivedRatings")
    suspend fun getMyReceivedRatings(
        @Path("siteCode") siteCode: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("filterByDeleted") filterByDeleted: Boolean?
    ): ReceivedRatingResponse

    @GET("/ratings/v1/protected/{siteCode}/rating/{ratingUUID}/configuration")
    suspend fun getPendingRatingConfiguration(
        @Path("siteCode") siteCode: String,
        @Path("ratingUUID") ratingUUID: String
    ): PendingRatingConfigurationResponse

    /**
     * PendingRatingPagingSource calls this with the offset of the first item and a limit equal to
     * the number of items to load.
     */
    @GET("/ratings/v1/protected/{siteCode}/user/me/pendingRatings")
    suspend fun getPendingRatings(
        @Path("siteCode") siteCode: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): PendingRatingResponse

    /**
     * PlacedRatingPagingSource passes its assisted filter through unchanged, so a null filter
     * omits the parameter here too.
     */
    @GET("/ratings/v1/protected/{siteCode}/user/me/placedRatings")
    suspend fun getPlacedRatings(
        @Path("siteCode") siteCode: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("filterByDeleted") filterByDeleted: Boolean?
    ): PlacedRatingResponse

    @GET("/ratings/v1/protected/{siteCode}/user/me/counters")
    suspend fun getRatingCounters(
        @Path("siteCode") siteCode: String
    ): RatingCountersResponse

    @GET("/ratings/v1/public/{siteCode}/rating/{ratingUUID}")
    suspend fun getRatingDetails(
        @Path("siteCode") siteCode: String,
        @Path("ratingUUID") ratingUUID: String
    ): PlacedRatingDetailsResponse

    /**
     * Public counterpart of getMyReceivedRatings: it names the user by UUID and has no deleted
     * filter.
     */
    @GET("/ratings/v1/public/{siteCode}/user/{userUUID}/receivedRatings")
    suspend fun getReceivedRatings(
        @Path("siteCode") siteCode: String,
        @Path("userUUID") userUUID: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ReceivedRatingResponse

    /**
     * Posts the request body for the rating identified by ratingUUID on the protected path.
     */
    @POST("/ratings/v1/protected/{siteCode}/rating/{ratingUUID}")
    suspend fun submitRating(
        @Path("siteCode") siteCode: String,
        @Path("ratingUUID") ratingUUID: String,
        @Body body: SubmitRatingRequest
    ): SubmitRatingResponse
}
