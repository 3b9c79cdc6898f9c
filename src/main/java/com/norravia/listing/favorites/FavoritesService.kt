/*
 * Retrofit declaration of the endpoints for the user's observed ads and observed searches, plus a
 * profile lookup. Fixed paths resolve against the Retrofit base URL, while the two @Url methods
 * take a URL from the caller. As suspend functions, these calls throw HttpException on a non-2xx
 * reply, and that includes the calls that return Unit and ignore the body. ObservedAdErrorDetail
 * reads the detail text from such errors.
 */
package com.norravia.listing.favorites

import com.norravia.listing.AdListModel
import com.norravia.listing.favorites.responses.AddObservedSearchResponse
import com.norravia.listing.favorites.responses.ObservedSearchesResponse
import com.norravia.listing.favorites.responses.RemoveObservedSearchResponse
import com.norravia.listing.favorites.responses.UserProfileResponse
import com.norravia.listing.responses.AdsIdsResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

public interface FavoritesService {
    @GET("users/me/observed-ads/")
    public suspend fun getUserObservedAds(): AdListModel

    @GET("users/me/observed-ads/ids/")
    public suspend fun getUserObservedAdsIds(): AdsIdsResponse

    /**
     * Sends ad_id as a form-encoded body field.
     */
    @FormUrlEncoded
    @POST("users/me/observed-ads/")
    public suspend fun observeAd(@Field("ad_id") adId: String?)

    @DELETE("users/me/observed-ads/{adId}/")
    public suspend fun removeObservedAd(@Path("adId") adId: String?)

    @GET("users/{id}/")
    public suspend fun getUserProfile(@Path("id") userId: String): UserProfileResponse

    /**
     * Each map entry becomes one form field of the request body.
     */
    @FormUrlEncoded
    @POST("users/me/observed-searches/")
    public suspend fun addObservedSearch(
        @FieldMap postarams: Map<String, String>?
    ): AddObservedSearchResponse

    @GET("users/me/observed-searches/")
    public suspend fun getObservedSearches(): ObservedSearchesResponse

    @GET
    public suspend fun getObservedSearchesWithUrl(@Url sourceUrl: String): ObservedSearchesResponse

    @DELETE("users/me/observed-searches/{searchId}/")
    public suspend fun removeObservedSearch(@Path("searchId") searchId: String): RemoveObservedSearchResponse

    /**
     * Has no body to read, so the caller learns of a failure only through an exception.
     */
    @PUT("users/me/observed-searches/{searchId}/reset/")
    public suspend fun resetObservedSearchCounter(@Path("searchId") searchId: String)

    @GET
    public suspend fun getAds(@Url sourceUrl: String): AdListModel
}
