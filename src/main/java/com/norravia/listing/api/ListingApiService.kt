package com.norravia.listing.api

import com.norravia.listing.AdListModel
import com.norravia.listing.favorites.responses.RemoveObservedSearchResponse
import com.norravia.listing.responses.AdsIdsResponse
import com.norravia.listing.responses.AdsTotalResponse
import com.norravia.listing.userads.response.UserProfileResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The listing API (base: the REST API URL): the user's observed ads and searches, ads by their ids, a seller's
 * profile and ads.
 */
interface ListingApiService {

    @GET("users/me/observed-ads/ids/")
    suspend fun getUserObservedAdsIds(): AdsIdsResponse

    @FormUrlEncoded
    @POST("users/me/observed-ads/")
    suspend fun observeAd(@Field("ad_id") adId: String)

    @DELETE("users/me/observed-ads/{adId}/")
    suspend fun removeObservedAd(@Path("adId") adId: String)

    @DELETE("users/me/observed-searches/{searchId}/")
    suspend fun removeObservedSearch(@Path("searchId") searchId: String): RemoveObservedSearchResponse

    /**
     * Returns no body; only success or an HTTP error matters.
     */
    @PUT("users/me/observed-searches/{searchId}/reset/")
    suspend fun resetObservedSearchCounter(@Path("searchId") searchId: String)

    /**
     * The ads of the given ids (the chat API's `offers/multiple`); the response keeps its HTTP status.
     */
    @GET("offers/multiple")
    suspend fun getAds(@Query("ids[]") adIds: Array<String>): Response<AdListModel>

    @GET("users/{id}/")
    suspend fun getUserProfile(@Path("id") userId: String): UserProfileResponse

    @GET("offers/metadata/search/")
    suspend fun getUserAdsCount(@Query("user_id") userId: String): AdsTotalResponse

    /**
     * The first page of the seller's ads; the next pages follow the page's link through [getAds].
     */
    @GET("offers/")
    suspend fun getUserAds(@Query("user_id") userId: String, @Query("limit") limit: Int = 40): AdListModel

    /** The ads recommended beside the ad [adId] (the ad page's "see also" row). */
    @GET("offers/{id}/recommended/")
    suspend fun getRecommendedAds(@Path("id") adId: String): AdListModel

    @GET
    suspend fun getAds(@Url pageUrl: String): Response<AdListModel>

    /**
     * The first page of a search: the search's HTTP parameters, the last ad seen (none: null) and the long tracking
     * session; the next pages follow the page's link through [getAds].
     */
    @GET("offers/")
    suspend fun getAds(
        @Query("last_seen_id") lastSeenId: Int?,
        @QueryMap parameters: Map<String, String>,
        @Header("session-long") sessionLong: String?,
    ): Response<AdListModel>

    /** [getAds] on the search index of the car parts experiment. */
    @GET("offers/")
    suspend fun getAdsWithDifferentIndex(
        @Query("last_seen_id") lastSeenId: Int?,
        @QueryMap parameters: Map<String, String>,
        @Header("session-long") sessionLong: String?,
        @Header("search-index") searchIndex: String = "parts",
    ): Response<AdListModel>
}
