package com.norravia.homefeed.banner.data

import com.norravia.homefeed.banner.model.HomescreenBanner
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The home screen's top banners for a country and language, leaving out those the user closed.
 */
interface BannerApiService {

    @GET("banners/homescreen")
    suspend fun getBannerResponse(
        @Query("country") country: String,
        @Query("language") language: String,
        @Query("closed_ids") closedIds: List<String>,
    ): List<HomescreenBanner>
}
