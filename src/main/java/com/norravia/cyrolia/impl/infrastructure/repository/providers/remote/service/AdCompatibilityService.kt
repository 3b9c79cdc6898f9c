package com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.service

import com.norravia.cyrolia.impl.domain.entities.AdCompatibility
import retrofit2.http.GET
import retrofit2.http.Path

/** The fitment service's compatibility of an ad (base URL: EnvironmentUtils.getCompatibilityBaseUrl()). */
interface AdCompatibilityService {
    @GET("compatibility/ad/{adId}")
    suspend fun getCompatibilityForAd(@Path("adId") adId: String): AdCompatibility
}
