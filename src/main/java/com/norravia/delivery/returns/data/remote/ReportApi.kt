/*
 * Declares one Retrofit call fetching a page of reports, with the page number and page size sent
 * as the page and size query parameters.
 */
package com.norravia.delivery.returns.data.remote

import com.norravia.delivery.returns.data.model.ApiReportList
import com.norravia.delivery.returns.data.model.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ReportApi {

    @GET("safedeal/u/claims")
    suspend fun getReports(@Query("page") pageNumber: Int, @Query("size") pageSize: Int): NetworkResponse<ApiReportList>
}
