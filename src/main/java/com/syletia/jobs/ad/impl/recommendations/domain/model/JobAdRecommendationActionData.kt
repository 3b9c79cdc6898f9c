package com.syletia.jobs.ad.impl.recommendations.domain.model

import com.syletia.jobs.ad.model.JobAd

/**
 * A click on a recommended ad: the ad and its list's recommendation ids and scores, for tracking.
 */
data class JobAdRecommendationActionData(
    val jobAd: JobAd,
    val recommendationsAdIds: String?,
    val recommendationsMetadataScores: String?,
)
