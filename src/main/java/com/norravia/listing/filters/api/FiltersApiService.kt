package com.norravia.listing.filters.api

import com.norravia.listing.responses.AdsTotalResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The filters' REST calls (base: the REST API URL): the total of the ads that the chosen filters find. */
interface FiltersApiService {

    @GET("offers/metadata/search/")
    suspend fun getAdsCount(
        @QueryMap options: Map<String, String>?,
        @Query("facets") facets: String? = null
    ): AdsTotalResponse
}
