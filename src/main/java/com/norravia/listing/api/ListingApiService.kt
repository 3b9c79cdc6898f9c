package com.norravia.listing.api

import com.norravia.listing.favorites.responses.RemoveObservedSearchResponse
import com.norravia.listing.responses.AdsIdsResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The listing API (base: the REST API URL): the user's observed ads and searches.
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
}
