package com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.service

import com.norravia.cyrolia.infrastructure.entities.RelatedServicesData
import retrofit2.http.GET
import retrofit2.http.Query

/** The marketplace's ads search, for services related to a car part. */
interface CompatibilityService {
    @GET("api/v1/offers/")
    suspend fun getAllRelatedServices(
        @Query("query") query: String,
        @Query("category_id") categoryId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): RelatedServicesData
}
