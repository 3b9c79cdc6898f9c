package com.syletia.jobs.ad.impl.recommendations.domain.model

import com.syletia.jobs.ad.model.JobAd

/**
 * One list of recommended job ads with the ids and scores the recommender sent with it; both are
 * passed on unchanged as tracking values when a recommended ad is opened.
 */
data class JobAdRecommendationsList(
    val adsRecommendations: List<JobAd> = emptyList(),
    val sourceAdItems: String? = null,
    val adsRecommendationsMetadataScores: String? = null,
) {
    /**
     * Marks each ad as favourite when isFavorite answers true for its id (the ads are changed in place).
     */
    fun setFavorite(isFavorite: (adId: String) -> Boolean) {
        adsRecommendations.forEach { it.isFavorite = isFavorite(it.id) }
    }
}
