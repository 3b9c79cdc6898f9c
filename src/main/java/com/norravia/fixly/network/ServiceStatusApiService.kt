package com.norravia.fixly.network

import com.norravia.fixly.models.ServiceStatus
import retrofit2.http.GET

/**
 * The marketplace's internal API: which partner services are switched on. No file gives the
 * path; this is this build's name for it.
 */
interface ServiceStatusApiService {
    @GET("services/status/")
    suspend fun getServiceStatus(): ServiceStatus
}
