/*
 * Declares the Retrofit endpoints of the REST API: startup configuration, search parameter
 * definitions, wallet, observed ads and searches, user profiles, account merging and deletion, and
 * SMS phone verification. Paths are relative, so the Retrofit base URL decides the host. Functions
 * marked suspend run as coroutines, and those returning a body type throw HttpException on a
 * non-2xx status. Functions without suspend return the body type directly instead of a Call. How
 * those run therefore depends on the call adapter the Retrofit instance is built with.
 */
package pl.velvolin.logic.connection.services.restapi

import com.norravia.common.parameter.model.ParametersDefinitionsModel

import okhttp3.ResponseBody

import pl.norravia.base.data.EmptyResponse
import pl.velvolin.app.startup.response.StartupConfigResponse
import pl.velvolin.data.net.responses.UserWalletResponse
import pl.velvolin.data.net.responses.openapi.UserProfileResponse
import pl.velvolin.data.net.responses.openapi.UserProfilesListResponse

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RestApiService {

    @GET("application/startup-configuration")
    suspend fun getStartupConfiguration(): StartupConfigResponse

    /**
     * Wrapped in Response, so the caller gets the status code and headers and can check
     * isSuccessful instead of catching an exception for a non-2xx reply; the hash is sent as a
     * query parameter.
     */
    @GET("offers/metadata/search-parameters-definitions")
    suspend fun getParametersDefinitions(@Query("hash") hash: String): Response<ParametersDefinitionsModel>

    @GET("users/me/wallet/summary/")
    suspend fun userWalletSummary(): UserWalletResponse

    @FormUrlEncoded
    @POST("account/changelanguage")
    suspend fun setLanguage(@Field("language") language: String): EmptyResponse

    @GET("users/me/observed-ads/ids/")
    suspend fun userObservedAdsIds(): com.norravia.listing.responses.AdsIdsResponse

    /**
     * Same endpoint as userObservedAdsIds but without suspend, for callers that are not in a
     * coroutine.
     */
    @GET("users/me/observed-ads/ids/")
    fun getUserObservedAdsIds(): com.norravia.listing.responses.AdsIdsResponse

    @FormUrlEncoded
    @POST("users/me/observed-ads/")
    fun observeAd(@Field("ad_id") adId: String): ResponseBody

    @DELETE("users/me/observed-ads/{adId}/")
    fun removeObservedAd(@Path("adId") adId: String): ResponseBody

    /**
     * Each map entry becomes one form field, so the search criteria are sent as they stand in the
     * map.
     */
    @FormUrlEncoded
    @POST("users/me/observed-searches/")
    fun addObservedSearch(
        @FieldMap params: Map<String, String>
    ): com.norravia.listing.favorites.responses.AddObservedSearchResponse

    /** Switches a saved search's notifications of new ads on (1) or off (0). */
    @FormUrlEncoded
    @PUT("users/me/observed-searches/{searchId}/notify/")
    fun setObservedSearchNotify(@Path("searchId") searchId: String, @Field("notify") notify: Int): ResponseBody

    /**
     * Has no body parameters; only the search id in the path identifies what is reset.
     */
    @PUT("users/me/observed-searches/{searchId}/reset/")
    fun resetObservedSearchCounter(@Path("searchId") searchId: String): ResponseBody

    @GET("users/me/")
    suspend fun getMyUserProfile(): pl.velvolin.data.net.responses.openapi.UserProfileResponse

    @GET("users/{id}/")
    suspend fun getUserProfile(@Path("id") userId: String?): pl.velvolin.data.net.responses.openapi.UserProfileResponse

    /**
     * The array parameter is repeated once per element, for example two ids give user_ids[] twice;
     * an empty array adds no parameter.
     */
    @GET("users/")
    suspend fun getUserProfiles(@Query("user_ids[]") usersIds: Array<String>): pl.velvolin.data.net.responses.openapi.UserProfilesListResponse

    /**
     * @param deviceToken device token
     * @param deviceId device id
     */
    @FormUrlEncoded
    @POST("users/mergeanonymous/")
    suspend fun mergeAnonymousAccount(
        @Field("device_token") deviceToken: String?,
        @Field("device_id") deviceId: String?
    ): ResponseBody

    /**
     * Returns Unit, so any response body is discarded; a non-2xx status still throws.
     */
    @DELETE("users/me/confirm/{hash}/")
    suspend fun confirmAccountDelete(@Path("hash") hash: String)

    /**
     * Joins the signed-in account with the Facebook account of [accessToken]; synchronous (a loader's thread calls it).
     */
    @FormUrlEncoded
    @POST("users/mergefacebook/")
    fun mergeProfileWithFacebook(@Field("access_token") accessToken: String): EmptyResponse

    /** Sends a code by SMS to the phone number [msisdn] of the dialling prefix [callCode]; synchronous (a loader's). */
    @FormUrlEncoded
    @POST("user/smsverification/request")
    fun requestSmsCode(@Field("phone") msisdn: String, @Field("countryCode") callCode: String): EmptyResponse

    /** Confirms the phone number that a code was sent to with that [code]; synchronous (a loader's). */
    @FormUrlEncoded
    @POST("user/smsverification/verify")
    fun verifySmsCode(@Field("code") code: String): pl.velvolin.data.net.responses.openapi.SmsVerificationModelResponse
}
