/*
 * Retrofit suspend calls that fetch and deserialize an AdvertisingConfig, either by site code or
 * by a full URL from the caller.
 */
package com.solrarel.advertising.baxterandroid.data.client

import com.solrarel.advertising.baxterandroid.data.entities.AdvertisingConfig
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

internal interface BaxterAdvertisingClient {

    /**
     * The leading slash resolves against the base URL's host root, dropping any path in the base
     * URL.
     */
    @GET("/android/{siteCode}.json")
    suspend fun getBaxterAdvertisingConfig(
        @Path("siteCode") siteCode: String
    ): AdvertisingConfig

    @GET
    suspend fun getBaxterAdvertisingConfigByUrl(@Url url: String): AdvertisingConfig
}
