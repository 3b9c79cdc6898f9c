package com.syletia.jobs.employerprofile.network.rest

import com.norravia.listing.responses.AdListResponse
import com.syletia.jobs.employerprofile.joboffers.data.model.JobOffersMetadataResponse
import com.syletia.jobs.employerprofile.joboffers.data.model.JobOffersResponse
import com.syletia.jobs.employerprofile.publicprofile.data.model.EmployerResponse
import com.syletia.jobs.employerprofile.publicprofile.data.model.ObservedEmployersResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The app's REST API as the employer profile reads it: the employer's details, the user's observed
 * searches and the employer's job offers (first page, further pages by their link, totals and facets).
 */
interface EmployerProfileRestClient {

    @GET("users/{userId}/employer-details/")
    suspend fun getUserProfile(@Path("userId") userId: String): EmployerResponse?

    @GET("users/me/observed-searches/")
    suspend fun getObservedSearches(): ObservedEmployersResponse?

    @GET("offers/")
    suspend fun getEmployersOffers(
        @Query("category_id") categoryId: String,
        @Query("user_id") employerId: String,
    ): AdListResponse?

    @GET("offers/")
    suspend fun getEmployerFilteredOffers(
        @Query("category_id") categoryId: String,
        @Query("user_id") employerId: String,
        @Query("query") atLeastOneWith: String? = null,
        @Query("city_id") locationId: String? = null,
    ): JobOffersResponse?

    @GET
    suspend fun getEmployersJobOffersPage(@Url pageUrl: String): Response<JobOffersResponse>

    @GET("offers/metadata/search/")
    suspend fun getEmployerJobOffersMetadata(
        @Query("limit") limit: String,
        @Query("category_id") categoryId: String,
        @Query("user_id") employerId: String,
        @Query("query") atLeastOneWith: String? = null,
        @Query("city_id") locationId: String? = null,
        @Query("facets") facets: String = FACETS,
    ): JobOffersMetadataResponse?

    companion object {
        /** The facets the offers screen filters by: cities and second-level categories. */
        const val FACETS = "[{\"field\":\"city\",\"fetchLabel\":true,\"limit\":30},{\"field\":\"category_id_2\",\"fetchLabel\":true,\"limit\":30}]"
    }
}
