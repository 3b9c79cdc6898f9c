package com.norravia.ad.buyertakerate

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The offer-cards service: the buyer take rate of up to 60 ads at once.
 */
internal interface OfferCardsService {

    @GET("offer-cards")
    suspend fun fetchOfferCards(
        @Query("brand") brandName: String,
        @Query("ad_ids") adIds: List<String>,
        @Query("origin") origin: String,
    ): OfferCardsResponse
}
