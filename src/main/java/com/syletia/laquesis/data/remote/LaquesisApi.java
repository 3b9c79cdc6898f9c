/*
 * Declares Retrofit GET requests for three relative endpoints, assign, survey and qamode, each
 * resolved against the base URL set in HttpClient. Every method returns an unexecuted Call, which
 * the data sources run synchronously with execute(). Each parameter maps onto one short query key,
 * and Gson decodes the response body into the entity type named in the Call.
 */
package com.syletia.laquesis.data.remote;

import com.syletia.laquesis.data.remote.entities.AbTestDataEntity;
import com.syletia.laquesis.data.remote.entities.DebugAbTestDataEntity;
import com.syletia.laquesis.data.remote.entities.SurveyEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LaquesisApi {

    /**
     * Anonymous assign request with no ui key. Retrofit leaves out any query parameter whose value
     * is null, so a null ninjaVersion, for instance, drops nv from the URL.
     */
    @GET("assign")
    Call<AbTestDataEntity> fetchNewTestDefinitions(@Query("sl") String slug,
                                                   @Query("cc") String countryCode,
                                                   @Query("br") String brandName,
                                                   @Query("v") String appVersion,
                                                   @Query("ch") String channel,
                                                   @Query("lv") String libVersion,
                                                   @Query("nv") String ninjaVersion);

    /**
     * Same assign request with an extra ui value placed second. Java picks this overload by its
     * eight String arguments, so callers must pass them in exactly this order.
     */
    @GET("assign")
    Call<AbTestDataEntity> fetchNewTestDefinitions(@Query("sl") String slug,
                                                   @Query("ui") String userId,
                                                   @Query("cc") String countryCode,
                                                   @Query("br") String brandName,
                                                   @Query("v") String appVersion,
                                                   @Query("ch") String channel,
                                                   @Query("lv") String libVersion,
                                                   @Query("nv") String ninjaVersion);

    /**
     * Survey lookup by id; unlike the assign and qamode calls it sends neither sl nor the app
     * version v.
     */
    @GET("survey")
    Call<SurveyEntity> fetchSurveys(@Query("id") String surveyId,
                                    @Query("cc") String countryCode,
                                    @Query("br") String brandName,
                                    @Query("ch") String channel,
                                    @Query("lv") String libVersion,
                                    @Query("nv") String ninjaVersion);

    /**
     * Same query keys as the anonymous assign call, but sent to qamode and decoded into
     * DebugAbTestDataEntity, whose lists hold plain strings.
     */
    @GET("qamode")
    Call<DebugAbTestDataEntity> fetchDebugNewTestDefinitions(@Query("sl") String slug,
                                                             @Query("cc") String countryCode,
                                                             @Query("br") String brandName,
                                                             @Query("v") String appVersion,
                                                             @Query("ch") String channel,
                                                             @Query("lv") String libVersion,
                                                             @Query("nv") String ninjaVersion);

    /**
     * qamode counterpart of the assign overload that carries ui, with the same eight-argument
     * order.
     */
    @GET("qamode")
    Call<DebugAbTestDataEntity> fetchDebugNewTestDefinitions(@Query("sl") String slug,
                                                             @Query("ui") String userId,
                                                             @Query("cc") String countryCode,
                                                             @Query("br") String brandName,
                                                             @Query("v") String appVersion,
                                                             @Query("ch") String channel,
                                                             @Query("lv") String libVersion,
                                                             @Query("nv") String ninjaVersion);

}
