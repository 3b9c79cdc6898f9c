package com.norravia.listing.api

import com.norravia.listing.model.InterestCategory
import retrofit2.http.GET
import retrofit2.http.Query

interface InterestCategoriesApiService {

    /**
     * The user's categories of interest for the brand, with names in the given language; empty
     * when the user chose none.
     */
    @GET("/api/v1/categories-of-interest/")
    suspend fun getCategoriesOfInterest(
        @Query("brand") brand: String,
        @Query("lang") language: String,
    ): List<InterestCategory>?
}
