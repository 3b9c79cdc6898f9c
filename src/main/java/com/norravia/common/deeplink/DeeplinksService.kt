package com.norravia.common.deeplink

import com.norravia.common.deeplink.response.DeepLinkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Resolves a web link into the app's screen (type and data) through the REST API.
 */
interface DeeplinksService {

    @GET("api/v1/deeplinks/alternative/")
    suspend fun getAlternativeDeepLinking(@Query("link") link: String): DeepLinkResponse
}
