package com.norravia.sellerreputation.data.source

import com.norravia.sellerreputation.data.source.response.ScoreDetailsResponse
import com.norravia.sellerreputation.data.source.response.ScoreResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The seller score of the ratings service (same host as RatingsService). Each call answers the raw
 * Response: a "no content" reply means the user has no score yet.
 */
internal interface ScoreService {
    @GET("/ratings/v1/public/{siteCode}/user/{userUUID}/score")
    suspend fun getScore(
        @Path("siteCode") siteCode: String,
        @Path("userUUID") userUUID: String
    ): Response<ScoreResponse>

    @GET("/ratings/v1/protected/{siteCode}/user/me/score/details")
    suspend fun getMyScoreDetails(
        @Path("siteCode") siteCode: String,
        @Query("filterByDeleted") deletedRatingVisible: Boolean
    ): Response<ScoreDetailsResponse>

    @GET("/ratings/v1/public/{siteCode}/user/{userUUID}/score/details")
    suspend fun getScoreDetails(
        @Path("siteCode") siteCode: String,
        @Path("userUUID") userUUID: String
    ): Response<ScoreDetailsResponse>
}
