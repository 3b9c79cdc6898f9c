/*
 * Declares the Retrofit HTTP endpoints for seller reputation data: score ratings, enabled rating
 * categories, reviews with their unread and visibility state, badges, pending buyer feedback
 * forms, feedback submission and help links. Every path starts with brand and country segments,
 * and most calls also take a user id, so callers supply these on each request. Most methods return
 * a parsed model, but the badge update and feedback post return the raw body, and the seller
 * lookup returns a full Response.
 */
package com.norravia.sellerreputation

import com.norravia.sellerreputation.badges.BadgeAchievementRequest
import com.norravia.sellerreputation.badges.BadgeResponse
import com.norravia.sellerreputation.feedback.FeedbackSellerInfo
import com.norravia.sellerreputation.feedback.PostFeedbackRequest
import com.norravia.sellerreputation.feedback.pending.PendingFeedbackInfo
import com.norravia.sellerreputation.helpurls.HelpUrlDataResponse
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.sellerreputation.ratings.RatingCategoryData
import com.norravia.sellerreputation.ratings.RatingCategoryName
import com.norravia.sellerreputation.reviews.ReviewShowStatus
import com.norravia.sellerreputation.reviews.ReviewUnreadCount
import com.norravia.sellerreputation.reviews.Reviews
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface KhonorService {

    /**
     * Brand has a default value here, but it comes before required parameters, so callers must
     * pass the other arguments by name to use that default.
     */
    @GET("/api/{brand}/{country}/user/{userId}/score/rating")
    suspend fun getRating(
        @Path("brand") brand: String = "olx",
        @Path("country") country: String,
        @Path("userId") userId: String,
        @Query("section") section: String,
    ): Rating

    @GET("/api/{brand}/{country}/categories/enabledCategories")
    suspend fun getRatingCategories(
        @Path("brand") brand: String,
        @Path("country") country: String
    ): RatingCategoryData

    @GET("/api/{brand}/{country}/categories/categoryNames")
    fun getRatingEnabledCategoryNames(
        @Path("brand") brand: String,
        @Path("country") country: String
    ): RatingCategoryName

    @GET("/api/{brand}/{country}/user/{userId}/feedbacks/show")
    fun getReviewShowStatus(
        @Path("brand") brand: String,
        @Path("country") country: String,
        @Path("userId") userId: String,
    ): ReviewShowStatus

    /**
     * Pages with offset and limit, so offset 20 with limit 10 asks for the third page of ten,
     * filtered by ratingType.
     */
    @GET("/api/{brand}/{country}/user/{userId}/feedbacks")
    suspend fun getReviews(
        @Path("brand") brand: String,
        @Path("country") country: String,
        @Path("userId") userId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("ratingType") ratingType: String
    ): Reviews

    @GET("/api/{brand}/{country}/user/{userId}/feedbacks/unread")
    fun getReviewUnreadCount(
        @Path("brand") brand: String,
        @Path("country") country: String,
        @Path("userId") userId: String,
    ): ReviewUnreadCount

    @GET("/api/{brand}/{country}/user/{userId}/badge")
    fun getBadgeInformation(
        @Path("brand") brand: String = "olx",
        @Path("country") country: String,
        @Path("userId") userId: String,
    ): BadgeResponse

    /**
     * Sends the achievement as the PATCH body for the badge of the given type and returns the body
     * unparsed.
     */
    @PATCH("/api/{brand}/{country}/user/{userId}/badge/{type}")
    fun updateBadgeInformation(
        @Path("brand") brand: String = "olx",
        @Path("country") country: String,
        @Path("userId") userId: String,
        @Path("type") type: String,
        @Body body: BadgeAchievementRequest,
    ): ResponseBody

    /**
     * The buyer id fills the userId path segment, so this request is scoped to the buyer.
     */
    @GET("/api/{brand}/{country}/inputform/buyer/{userId}/feedback")
    fun getPendingFeedbackInfo(
        @Path("brand") brand: String,
        @Path("country") country: String,
        @Path("userId") buyerId: String,
    ): PendingFeedbackInfo

    /**
     * Wrapped in Response so callers can read the HTTP status and error body instead of only the
     * parsed seller info.
     */
    @GET("/api/{brand}/{country}/inputform/feedback/{feedback}/seller")
    suspend fun getFeedbackSellerInfo(
        @Path("brand") brand: String,
        @Path("country") country: String,
        @Path("feedback") feedbackId: String,
        @Query("buyer") buyerId: String
    ): Response<FeedbackSellerInfo>

    /**
     * Posts the feedback under the buyer's id in the userId segment and returns the raw body.
     */
    @POST("/api/{brand}/{country}/user/{userId}/feedback")
    fun collectFeedback(
        @Path("brand") brand: String,
        @Path("country") country: String,
        @Path("userId") buyerId: String,
        @Body body: PostFeedbackRequest
    ): ResponseBody

    /**
     * JvmSuppressWildcards keeps the map's value type exact in the JVM signature that the
     * converter reads.
     */
    @GET("/api/{brand}/{country}/help/help_urls")
    fun getHelpUrls(
        @Path("brand") brand: String,
        @Path("country") country: String,
    ) : Map<String, @JvmSuppressWildcards HelpUrlDataResponse>

}
