package com.norravia.common.legacy.i2Api

import com.norravia.common.deeplink.response.DeepLinkResponse
import retrofit2.http.GET
import retrofit2.http.Url

/** The site API's link decoding: the screen type and data of a site link (the link as the API's uri). */
interface I2DeeplinkService {
    @GET
    suspend fun getDeepLinking(@Url url: String): DeepLinkResponse
}
