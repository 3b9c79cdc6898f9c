package com.syletia.jobs.employerprofile.network.rest

import com.syletia.jobs.employerprofile.gdpr.data.model.EmployerGdprResponse
import com.syletia.jobs.employerprofile.gdpr.data.model.JobOfferGdprResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The jobs REST API's GDPR clauses: the employer's default one and the one of a job offer.
 */
interface GdprRestClient {

    @GET("api/v1/employer/gdpr-clause")
    suspend fun getDefaultGdpr(): EmployerGdprResponse?

    @GET("api/v1/ads/{adId}/gdpr-clause")
    suspend fun getGdprForJobOffer(@Path("adId") id: String): JobOfferGdprResponse?
}
