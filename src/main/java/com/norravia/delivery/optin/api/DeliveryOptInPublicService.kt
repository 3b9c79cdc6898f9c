/*
 * Fetches opt-in settings from the v3 or v2 endpoint, and both decode into Settings. Only v2 takes
 * a categoryId query, which Retrofit leaves out when it is null.
 */
package com.norravia.delivery.optin.api

import retrofit2.http.GET
import retrofit2.http.Query

interface DeliveryOptInPublicService {

    @GET("/settings/v3/opt-in")
    suspend fun getOptInSettingsV3(): Settings

    @GET("/settings/v2/opt-in")
    suspend fun getOptInSettings(
        @Query("categoryId")
        categoryId: Int? = null
    ): Settings
}
