/*
 * Retrofit service with two suspend GETs, each decoding the response body into AdvertisingConfig.
 */
package com.solrarel.advertising.baxterandroid.data.client

import com.solrarel.advertising.baxterandroid.data.config.AdvertisingConfig
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

/** Downloads the advertising configuration. */
interface BaxterClient {

    /**
     * The leading slash resolves against the base URL's host root, so any path part of the base
     * URL is dropped.
     */
    @GET("/android/{siteCode}.json")
    suspend fun getBaxterAdvertisingConfig(
        @Path("siteCode") siteCode: String
    ): AdvertisingConfig

    /**
     * The argument replaces the whole request address.
     */
    @GET
    suspend fun getBaxterAdvertisingConfigByUrl(@Url url: String): AdvertisingConfig
}
