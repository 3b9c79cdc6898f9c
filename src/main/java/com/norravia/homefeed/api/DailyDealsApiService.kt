package com.norravia.homefeed.api

import com.norravia.listing.AdListModel
import retrofit2.http.GET

/**
 * The daily deals carousel's ads, served by the unified delivery API.
 */
interface DailyDealsApiService {

    @GET("daily-deals/")
    suspend fun getDailyDeals(): AdListModel
}
