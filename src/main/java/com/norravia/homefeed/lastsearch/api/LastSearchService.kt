package com.norravia.homefeed.lastsearch.api

import com.norravia.listing.AdListModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The observatory service's record of the user's last search: its parameters are saved from the
 * search results, and the home feed reads back the ads that the saved search finds now.
 */
interface LastSearchService {

    @PUT("last-search")
    suspend fun saveLastSearch(@Body parameters: Map<String, String>)

    @GET("last-search/ads")
    suspend fun getLastSearchAds(): AdListModel
}
