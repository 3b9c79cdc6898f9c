/*
 * Retrofit endpoint fetching home screen ads for a session and category, with the limit fixed at
 * three in the URL.
 */
package com.norravia.listing.api

import com.norravia.listing.AdListModel
import retrofit2.http.GET
import retrofit2.http.Query

interface CarrouselApiService {

    @GET("/api/v1/homescreen/?limit=3")
    suspend fun getCategoriesOfInterestAds(
        @Query("sl") sessionLong: String?,
        @Query("category_ids[]") category: String?
    ): AdListModel?

    companion object {
        private const val PAGE_SIZE = 3
    }
}
