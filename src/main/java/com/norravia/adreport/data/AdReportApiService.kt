package com.norravia.adreport.data

import com.norravia.adreport.data.model.AdReportModel
import com.norravia.adreport.data.model.AdReportReasonModel
import com.norravia.adreport.data.requests.AdReportRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The reporting service (base URL "AD_REPORT_URL"): the reasons a site offers, read as a tree by
 * AdReportReasonSerializer, and the report itself. A null variant is left out of the query.
 */
interface AdReportApiService {
    @GET("reasons/{site_code}")
    suspend fun getReasons(
        @Path("site_code") siteCode: String,
        @Query("variant") variant: String? = null
    ): AdReportReasonModel

    @POST("reports")
    suspend fun reportAd(@Body request: AdReportRequest): Response<AdReportModel>
}
