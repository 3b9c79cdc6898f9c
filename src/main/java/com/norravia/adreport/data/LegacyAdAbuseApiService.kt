/*
 * Declares the Retrofit call that submits an abuse report for an ad.
 */
package com.norravia.adreport.data

import com.norravia.adreport.data.model.legacy.AbuseReportModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LegacyAdAbuseApiService {
    /**
     * Fields are sent form-encoded; path defaults to null, and Retrofit leaves null fields out of
     * the body.
     */
    @FormUrlEncoded
    @POST("moderation/abuse")
    suspend fun reportAbuse(
        @Field("ad_id") adId: String,
        @Field("reason") reason: String,
        @Field("text") text: String,
        @Field("path") path: String? = null
    ): Response<AbuseReportModel>
}
