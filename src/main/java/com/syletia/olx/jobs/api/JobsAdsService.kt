/*
 * Declares Retrofit suspend endpoints for one ad's page-view count and one user's profile.
 * Retrofit puts each string argument into its URL path.
 */
package com.syletia.olx.jobs.api

import pl.norravia.data.ads.responses.AdViews
import pl.velvolin.data.net.responses.openapi.UserProfileResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface JobsAdsService {
    /**
     * Sends a POST with no request body and reads the reply as AdViews.
     */
    @POST("offers/{adId}/page-views/")
    suspend fun getAdViewCount(@Path("adId") adId: String): AdViews

    @GET("users/{id}/")
    suspend fun getUserProfile(@Path("id") userId: String): UserProfileResponse
}
