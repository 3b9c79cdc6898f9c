package com.norravia.fixly.network

import com.norravia.common.models.fixly.ProviderInfo
import com.norravia.fixly.models.SignOnStatus
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The services partner's REST API: the signed-in user's provider profile, and whether an app
 * identity may sign on. No file gives the paths; these are this build's names for them.
 */
interface FixlyApiService {
    @GET("api/provider/info")
    suspend fun getProviderInfo(): ProviderInfo

    @GET("api/provider/sign-on/{uid}")
    suspend fun getSignOnStatus(@Path("uid") uid: String): SignOnStatus
}
