package com.norravia.myolx.impl.data.source

import com.norravia.common.models.myolx.CountersResponse
import retrofit2.http.GET

/**
 * My OLX's calls to the REST API (the logged-in user's counters).
 */
interface MyOlxApiService {
    @GET("users/me/counters/")
    suspend fun getMyCounters(): CountersResponse
}
