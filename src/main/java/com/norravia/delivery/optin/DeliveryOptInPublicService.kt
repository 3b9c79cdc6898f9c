/*
 * Suspend calls for the opt-in settings and flag, served by the standalone public Retrofit.
 */
package com.norravia.delivery.optin

import retrofit2.http.GET

interface DeliveryOptInPublicService {

    @GET("/settings/v2/opt-in")
    suspend fun getOptInSettings(): Settings

    /**
     * Without a leading slash, this path resolves against the base URL's path, not the host root.
     */
    @GET("flag-control/v1/flag/opt-in")
    suspend fun optInFlagControl(): OptInFlagControl
}
