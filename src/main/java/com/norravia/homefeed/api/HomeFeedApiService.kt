package com.norravia.homefeed.api

import com.norravia.listing.AdListModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The home feed's REST calls: the recommended ads (near the user when a location is known), their
 * next pages, and the recently seen and observed ads carousels.
 */
interface HomeFeedApiService {

    @GET("offers/homepage/")
    suspend fun getHomescreenAds(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("session_id") sessionId: String,
    ): AdListModel

    /** A next page, by the URL that the previous page gave. */
    @GET
    suspend fun getAds(@Url url: String): Response<AdListModel>

    @GET("offers/last-seen/")
    suspend fun getLastSeenAds(@Query("session_id") sessionId: String): AdListModel

    @GET("users/me/observed-ads/")
    suspend fun getUserObservedAds(): AdListModel
}
