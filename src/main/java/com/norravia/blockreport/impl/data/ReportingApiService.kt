package com.norravia.blockreport.impl.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The reporting service (base URL "AD_REPORT_URL"): the reasons to report a user, and the report. */
internal interface ReportingApiService {
    @GET("users/reasons/{site_code}")
    suspend fun getAbuseReasons(
        @Path("site_code") siteCode: String,
        @Query("language") language: String,
    ): List<ReportReason>

    @POST("users/reports")
    suspend fun reportUser(@Body request: ReportUserRequest)
}
