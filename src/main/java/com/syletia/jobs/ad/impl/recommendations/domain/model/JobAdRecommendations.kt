package com.syletia.jobs.ad.impl.recommendations.domain.model

/**
 * Recommendations shown on a job ad: the same employer's other ads and other ads.
 */
data class JobAdRecommendations(
    val sellerAdsRecommendationsList: JobAdRecommendationsList = JobAdRecommendationsList(),
    val otherAdsRecommendationsList: JobAdRecommendationsList = JobAdRecommendationsList(),
)
