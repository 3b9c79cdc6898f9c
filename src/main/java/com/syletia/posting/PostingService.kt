/*
 * Declares the Retrofit endpoints for offers and related calls: posting, previewing and editing an
 * offer, loading an offer for editing, the current user, category suggestions, an Apollo token and
 * SMS phone verification. Each call is a suspend function, so it must run inside a coroutine. The
 * three calls that write offers take a raw JsonObject body and all return AdsPostResponse.
 */
package com.syletia.posting

import com.norravia.phoneverification.impl.SmsVerificationCodeParam
import com.syletia.olx.posting.OfferPosting
import com.syletia.posting.models.v1.ApolloTokenResponse
import com.syletia.posting.models.v1.CategorySuggestions
import com.syletia.posting.models.v1.SmsVerificationRequestParam
import com.syletia.posting.models.v1.SmsVerificationResponse
import com.syletia.posting.models.v1.UserResponse
import kotlinx.serialization.json.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PostingService {

    /**
     * Retrofit leaves a null variant out of the query string.
     */
    @POST("offers/")
    suspend fun postAd(
        @Body params: JsonObject,
        @Query("variant") variant: String?,
    ): AdsPostResponse

    @POST("offers-preview/")
    suspend fun postAdPreview(
        @Body params: JsonObject,
        @Query("variant") variant: String?,
    ): AdsPostResponse

    /**
     * The adId argument fills the {adId} path segment, and PUT replaces the existing offer instead
     * of creating one.
     */
    @PUT("offers/{adId}")
    suspend fun editAd(
        @Path("adId") adId: String,
        @Body params: JsonObject,
        @Query("variant") variant: String?,
    ): AdsPostResponse

    /**
     * Loads the offer in its posting-view shape as OfferPosting, not AdsPostResponse.
     */
    @GET("offers/{adId}/posting-view/")
    suspend fun getAd(@Path("adId") adId: String): OfferPosting

    @GET("users/me/")
    suspend fun getUser(): UserResponse

    @GET("categories/suggestion/")
    suspend fun getCategorySuggestions(@Query("q") query: String): CategorySuggestions

    /**
     * Sent as a POST with no request body.
     */
    @POST("apollo/token/")
    suspend fun getApolloToken(): ApolloTokenResponse

    @POST("user/smsverification/request")
    suspend fun sendSmsVerificationRequest(@Body param: SmsVerificationRequestParam): SmsVerificationResponse

    /**
     * Takes a param type from the phone verification package but returns the same response type as
     * the request call above.
     */
    @POST("user/smsverification/verify")
    suspend fun sendSmsVerificationCode(@Body param: SmsVerificationCodeParam): SmsVerificationResponse
}
