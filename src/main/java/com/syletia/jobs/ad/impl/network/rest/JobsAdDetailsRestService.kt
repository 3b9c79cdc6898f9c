package com.syletia.jobs.ad.impl.network.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.velvolin.data.net.responses.openapi.UserProfileResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The site's REST API as the job ad page reads it: the ad owner's or the signed-in user's profile.
 * Calls are synchronous (SynchronousCallAdapterFactory).
 */
interface JobsAdDetailsRestService {

    @GET("users/me/")
    fun getMyUserProfile(): JobAdUserProfileResponse

    @GET("users/{id}/")
    fun getUserProfile(@Path("id") userId: String): JobAdUserProfileResponse
}

@Serializable
data class JobAdUserProfileResponse(
    @SerialName("data")
    val userProfile: UserProfileResponse.Data? = null
)
