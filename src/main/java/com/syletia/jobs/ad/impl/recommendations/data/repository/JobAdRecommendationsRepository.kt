package com.syletia.jobs.ad.impl.recommendations.data.repository

import com.syletia.jobs.ad.impl.recommendations.domain.model.JobAdRecommendationsList

interface JobAdRecommendationsRepository {
    /** The seller's other ads, without the ad itself. */
    suspend fun getSellerAdsRecommendations(adId: String, userId: String): Result<JobAdRecommendationsList>

    /** Ads recommended for the ad. */
    suspend fun getOtherAdsRecommendations(adId: String): Result<JobAdRecommendationsList>
}
